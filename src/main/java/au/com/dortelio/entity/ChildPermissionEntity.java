/*
 * Holds one parent's permission for one child as parsed from JSON by Gson. Each entry pairs child
 * and parent ids and names with a relationship and a permission value, all plain strings with
 * getters and setters.
 */
package au.com.dortelio.entity;

import com.google.gson.annotations.SerializedName;

public final class ChildPermissionEntity extends BaseEntity {
    @SerializedName("childid")
    private String childId;
    @SerializedName("childname")
    private String childName;
    @SerializedName("parentid")
    private String parentId;
    @SerializedName("parentname")
    private String parentName;
    /**
     * The permission arrives and stays as raw text; nothing here checks or maps its value.
     */
    @SerializedName("permission")
    private String permission;
    @SerializedName("relationship")
    private String relationship;

    /**
     * Every field starts null, and any key missing from the JSON leaves its field null.
     */
    public ChildPermissionEntity() {
        super();
    }

    public final String getChildId() {
        return childId;
    }

    public final String getChildName() {
        return childName;
    }

    public final String getParentId() {
        return parentId;
    }

    public final String getParentName() {
        return parentName;
    }

    public final String getPermission() {
        return permission;
    }

    public final String getRelationship() {
        return relationship;
    }

    public final void setChildId(String childId) {
        this.childId = childId;
    }

    public final void setChildName(String childName) {
        this.childName = childName;
    }

    public final void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public final void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public final void setPermission(String permission) {
        this.permission = permission;
    }

    public final void setRelationship(String relationship) {
        this.relationship = relationship;
    }
}
