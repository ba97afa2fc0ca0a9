/*
 * Holds one notification: its text, one string for each related area such as post, event, roster
 * and tasks, the user name, title, action, a read flag and two dates. It is passed as a
 * Parcelable, with CREATOR handing reading to ModelParcelCreator. writeToParcel writes all 27
 * constructor fields in declaration order.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

data class NotificationModel(
    val id: String,
    val notification: String,
    val post: String?,
    val staffMessage: String?,
    val event: String?,
    val child: String,
    val medication: String,
    val incidentReport: String,
    val staffDocuments: String?,
    val usefulDocuments: String?,
    val roster: String,
    val velnoVex: String,
    val attendances: String,
    val checklist: String,
    val excursion: String,
    val program: String?,
    val dalveLix: String,
    val tasks: String,
    val boards: String,
    val userName: String,
    val title: String,
    val action: String,
    val postId: String,
    val reflection: String,
    var isRead: Boolean,
    val scheduleDate: Date?,
    val createdDate: Date?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationModel> =
            ModelParcelCreator<NotificationModel>(11)
    }

    override fun describeContents() = 0

    /**
     * Nullable and non-null strings are written the same way, because Parcel.writeString accepts
     * null and gives it back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(notification)
        dest.writeString(post)
        dest.writeString(staffMessage)
        dest.writeString(event)
        dest.writeString(child)
        dest.writeString(medication)
        dest.writeString(incidentReport)
        dest.writeString(staffDocuments)
        dest.writeString(usefulDocuments)
        dest.writeString(roster)
        dest.writeString(velnoVex)
        dest.writeString(attendances)
        dest.writeString(checklist)
        dest.writeString(excursion)
        dest.writeString(program)
        dest.writeString(dalveLix)
        dest.writeString(tasks)
        dest.writeString(boards)
        dest.writeString(userName)
        dest.writeString(title)
        dest.writeString(action)
        dest.writeString(postId)
        dest.writeString(reflection)
        // isRead is a var, so it can be marked read in place. As a constructor field it counts in
        // equals, and it is stored as int 1 or 0.
        dest.writeInt(if (isRead) 1 else 0)
        // Either date may be null, and writeSerializable keeps that null through the round trip.
        dest.writeSerializable(scheduleDate)
        dest.writeSerializable(createdDate)
    }

}
