/*
 * Holds one diary, excursion or form item parsed from JSON, with Gson keys set by the
 * SerializedName annotations. Most setters are private, so deserialization fills those values,
 * while title, resTitleId, isHeader and the isDiary, isExcursion and isLoyalty flags stay writable
 * for callers. Loosely typed fields such as room and staffId are held as Any? and turned into
 * string lists by getters, which stringRooms then joins for display.
 */
package au.com.dortelio.entity

import android.content.Context
import com.google.gson.annotations.SerializedName

class DiaryEntity : BaseEntity() {

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null
        private set

    @SerializedName("postid")
    var postId: String? = null
        private set

    /**
     * This field has no SerializedName, so its JSON key is the field name; it is typed Any?
     * because it may hold one string or an array (see arrayRooms).
     */
    var room: Any? = null
        private set

    @SerializedName("staffid")
    var staffId: Any? = null
        private set

    @SerializedName("startdatetime")
    var startDateTime: DateEntity? = null
        private set

    @SerializedName("enddatetime")
    var endDateTime: DateEntity? = null
        private set

    @SerializedName("custom")
    var custom: Any? = null
        private set

    @SerializedName("children")
    var children: String? = null
        private set

    @SerializedName("relationship")
    var relationship: String? = null
        private set

    @SerializedName("emergencycontact")
    var emergencyContact: String? = null
        private set

    @SerializedName("emergencycontactno")
    var emergencyContactNo: String? = null
        private set

    @SerializedName("parentcontactno")
    var parentContactNo: String? = null
        private set

    @SerializedName("parentpermission")
    var parentPermission: List<DiaryEntity>? = null
        private set

    @SerializedName("excursiontitle")
    var excursionTitle: String? = null
        private set

    @SerializedName("excursiondate")
    val excursionDate: String = ""

    @SerializedName("customprogram")
    var customProgram: Boolean? = null
        private set

    @SerializedName("childrenid")
    var childrenId: List<String>? = null
        private set

    @SerializedName("roomid")
    var roomId: Any? = null
        private set

    var cost: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var document: String? = null
    var signature: String? = null
        private set

    var description: String? = null
        private set

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    var completed: Float = 0f
        private set

    @SerializedName("parentid")
    var parentId: String? = null
        private set

    @SerializedName("parentname")
    var parentName: String? = null
        private set

    @SerializedName("taskcompleted")
    var isTaskCompleted: Boolean = false

    var isHeader: Boolean = false

    var title: String? = null
    var type: String? = null
        private set
    /**
     * String resource id; when set, getDisplayTitle shows its text instead of title.
     */
    var resTitleId: Int? = null
    var colour: String? = null
        private set
    var isDiary: Boolean = false

    var isExcursion: Boolean = false

    var isLoyalty: Boolean = false

    /**
     * Accepts staffId as a JSON array, which Gson yields as an ArrayList, or as a single string,
     * so "s1" becomes ["s1"]; a number or an object gives null. The list is returned without
     * copying, and its elements are not checked to be strings.
     */
    val arrayStaffIds: ArrayList<String>?
        get() {
            if (staffId == null) return null
            return when (staffId) {
                is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    staffId as ArrayList<String>
                }
                is String -> arrayListOf(staffId as String)
                else -> null
            }
        }

    private val arrayRooms: ArrayList<String>?
        get() {
            if (room == null) return null
            return when (room) {
                is ArrayList<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    room as ArrayList<String>
                }
                is String -> arrayListOf(room as String)
                else -> null
            }
        }

    /**
     * Joins the rooms with ", ", so ["A", "B"] gives "A, B"; returns an empty string when room is
     * null or of another type.
     */
    val stringRooms: String
        get() {
            var results = ""
            arrayRooms?.apply {
                if (isNotEmpty()) for (role in this) {
                    results = "$results${if (results.isEmpty()) "" else ", "}$role"
                }
            }
            return results
        }

    fun getDisplayTitle(ctx: Context): String? {
        // The return inside apply exits getDisplayTitle, so title is used only when resTitleId is
        // null.
        resTitleId?.apply { return ctx.getString(this) }
        return title
    }

    val isDocument: Boolean
        get() = document != null

    /**
     * A null title yields the text "null".
     */
    override fun toString() = title.toString()
}
