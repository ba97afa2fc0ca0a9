/*
 * Element tag for "updated", labelled "Updated" and available as the static TAG.
 */
package rssparser;

public final class UpdatedTag extends ElementTag {
    public static final UpdatedTag TAG = new UpdatedTag("updated");

    public UpdatedTag(String name) {
        super(name);
    }

    @Override
    public String toString() {
        return "Updated";
    }

    @Override
    public int hashCode() {
        return -1851642926;
    }

    /**
     * Type-only equality: a tag built with another name still equals TAG and hashes the same.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof UpdatedTag) {
            return true;
        }
        return false;
    }
}
