/*
 * Holds one meeting's text fields, date, attendee and apology lists, nested staff agendas, and
 * required staff ids and names, and passes it between Android components as a Parcelable. CREATOR
 * hands reading to ModelParcelCreator, while writeToParcel writes the fields in a fixed order that
 * the reading side has to match.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import parcels.ParcelLists
import java.util.Date

data class MeetingModel(
    val id: String,
    val title: String,
    val staff: String,
    val staffId: String,
    val meetingTime: String,
    val notes: String,
    val meetingDate: String?,
    val mediaUrl: String,
    val agenda: String,
    val nextMeeting: String,
    val minutes: String,
    val dateAdded: Date?,
    val attending: List<UserModel>,
    val apologies: List<UserModel>,
    val staffAgendas: List<MeetingModel>,
    val staffRequireIds: List<String>,
    val staffRequireNames: List<String>
) : Parcelable {

    /** id and staff, under the names the meeting screens read. */
    val meetingId: String get() = id
    val staffName: String get() = staff

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MeetingModel> =
            ModelParcelCreator<MeetingModel>(9)
    }

    override fun describeContents() = 0

    /**
     * The order of writes here is the parcel layout, so adding, removing or reordering a write
     * changes what every reader gets.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(staff)
        dest.writeString(staffId)
        dest.writeString(meetingTime)
        dest.writeString(notes)
        dest.writeString(meetingDate)
        dest.writeString(mediaUrl)
        dest.writeString(agenda)
        dest.writeString(nextMeeting)
        dest.writeString(minutes)
        // dateAdded may be null, and writeSerializable keeps that null through the round trip.
        dest.writeSerializable(dateAdded)
        ParcelLists.startList(attending, dest).forEach {
            (it as UserModel).writeToParcel(dest, flags)
        }
        ParcelLists.startList(apologies, dest).forEach {
            (it as UserModel).writeToParcel(dest, flags)
        }
        // Each nested meeting writes its whole field set, lists included, into this same parcel,
        // so parcel size grows with nesting.
        ParcelLists.startList(staffAgendas, dest).forEach {
            (it as MeetingModel).writeToParcel(dest, flags)
        }
        dest.writeStringList(staffRequireIds)
        dest.writeStringList(staffRequireNames)
    }
}
