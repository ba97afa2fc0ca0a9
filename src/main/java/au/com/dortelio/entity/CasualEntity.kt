/*
 * Describes one casual booking slot that Gson fills, and picks a status label for display from
 * either a string resource or raw text.
 */
package au.com.dortelio.entity

import android.content.Context
import com.google.gson.annotations.SerializedName

class CasualEntity : BaseEntity() {

    /**
     * -1 marks no resource; any value 0 or above goes to Context.getString.
     */
    var statusResId = -1
    var status: String? = null

    @SerializedName("fee")
    var fee = 0f
    /**
     * The class never calls these private setters, so the values can only arrive through
     * reflective deserialization.
     */
    var parent: String? = null
        private set
    var child: String? = null
        private set

    @SerializedName("vacancy")
    var vacancy = 0

    @SerializedName("attendancedate")
    var attendanceDate: String? = null
        private set

    @SerializedName("roomname")
    var roomName: String? = null
        private set

    @SerializedName("childid")
    val childId: String = ""

    @SerializedName("roomid")
    val roomId: String = ""

    // Uses the string resource when one is set, otherwise the raw status text.
    fun getDisplayStatus(context: Context): String {
        return if (statusResId >= 0) {
            context.getString(statusResId)
        } else {
            // A null status with no resource gives an empty label.
            status ?: ""
        }
    }
}
