package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.CreatorFactory
import java.util.Date

/**
 * A user of the centre as the screens see it: staff member, parent, child or visitor, mapped
 * from UserEntity. Every field has a default, so UserModel() gives an empty user that copy()
 * fills in.
 */
data class UserModel @JvmOverloads constructor(
    val id: String = "",
    val staffId: String = "",
    val userId: String = "",
    val username: String = "",
    var userType: String = "",
    val staffName: String = "",
    val staffType: String = "",
    val title: String = "",
    val firstName: String = "",
    val surname: String = "",
    val child: String = "",
    val childId: String = "",
    val token: String = "",
    val parentId: String = "",
    val parentName: String = "",
    val roomId: String = "",
    val roomName: String = "",
    val roomId2: String = "",
    val roomName2: String = "",
    val info: String = "",
    val nappy: String = "",
    val nappyTime: String = "",
    var nappyType: String = "",
    val staff: String = "",
    val allergiesDescription: String = "",
    val result: String = "",
    val severeMedicalCondition: String = "",
    val relationship: String = "",
    val phone: String = "",
    val workPhone: String = "",
    val homePhone: String = "",
    val photoId: String = "",
    val visitorPicture: String = "",
    val status: String = "",
    val crn: String = "",
    var position: String = "",
    val centreId: String = "",
    val centre: String = "",
    val profile: String = "",
    val state: String = "",
    val suburb: String = "",
    val address: String = "",
    val postCode: String = "",
    val emailAddress: String = "",
    val emergencyContact: String = "",
    val emergencyContactNo: String = "",
    val nextOfKin: String = "",
    val taxId: String = "",
    val bankBsb: String = "",
    val bankAccount: String = "",
    val contactNo: String = "",
    val usi: String = "",
    val qualification: String = "",
    val organisation: String = "",
    val wwcc: String = "",
    val reason: String = "",
    val company: String = "",
    val user: String = "",
    val accountName: String = "",
    val name: String = "",
    val day: Int = 0,
    val isAllergies: Boolean = false,
    val isInCentre: Boolean = false,
    val isNoPost: Boolean = false,
    val isNappyRashCream: Boolean = false,
    val isMedication: Boolean = false,
    val isAttending: Boolean = false,
    val isSocialMedia: Boolean = false,
    val isFootageSocialMedia: Boolean = false,
    val isContactNoPrivate: Boolean = false,
    val isMonday: Boolean = false,
    val isMondayAlt: Boolean = false,
    val isMonday2: Boolean = false,
    val isMonday2Alt: Boolean = false,
    val isTuesday: Boolean = false,
    val isTuesdayAlt: Boolean = false,
    val isTuesday2: Boolean = false,
    val isTuesday2Alt: Boolean = false,
    val isWednesday: Boolean = false,
    val isWednesdayAlt: Boolean = false,
    val isWednesday2: Boolean = false,
    val isWednesday2Alt: Boolean = false,
    val isThursday: Boolean = false,
    val isThursdayAlt: Boolean = false,
    val isThursday2: Boolean = false,
    val isThursday2Alt: Boolean = false,
    val isFriday: Boolean = false,
    val isFridayAlt: Boolean = false,
    val isFriday2: Boolean = false,
    val isFriday2Alt: Boolean = false,
    val statusDate: Date? = null,
    val dob: Date? = null,
    val datetime: Date? = null,
    val tags: MutableList<OutComeModel> = mutableListOf(),
    val children: MutableList<ReportModel> = mutableListOf(),
    var rooms: MutableList<RoomModel> = mutableListOf(),
    val registeredPositions: MutableList<String> = mutableListOf(),
    val medicalQualifications: MutableList<String> = mutableListOf(),
    var sleep: MutableList<SleepReportRecordModel> = mutableListOf(),
    val permissions: MutableList<ChildPermissionModel> = mutableListOf(),
    val startDate: Date? = null,
    val attendanceId: String = "",
    /** A nappy change recorded for this child: its type and "hh:mm a" time (not parcelled). */
    val changeType: String = "",
    val changeTime: String = ""
) : BaseModel(), Parcelable {

    /**
     * List state kept outside the constructor, so copy, equals and the parcel leave it out:
     * isHeader marks a group header row, isChecked a ticked row, isHidden a row filtered out.
     */
    var isHeader = false
    var isChecked = false
    var isHidden = false

    /** A likes row that shows its title as plain text, without the avatar. */
    var showText = false

    /** The name, as a spinner of users (the re-enrolment child picker) shows each entry. */
    override fun toString(): String = name

    /** A copy that keeps the list state too (a picker edits the copies, not the shown rows). */
    fun duplicate(): UserModel = copy().also {
        it.isHeader = isHeader
        it.isChecked = isChecked
        it.isHidden = isHidden
    }

    /** A header row's title as a string resource (0: none), and whether it heads the staff on leave. */
    var titleResId = 0
    var isLeaveHeader = false

    /** Side-menu row state: a child awaiting approval, a staff member, and a "new" badge text. */
    var isPending = false
    var isStaff = false
    var newTag = ""

    /** Why a PIN lookup found no one (UserEntity.errorCode); empty when it found the user. */
    var errorCode = ""

    /** The PIN the user was found by (a parent signing with their PIN). */
    var pin = ""

    /**
     * Evacuation roll row state (besides BaseModel's groupTitle, the room group a child is listed
     * under, and expanded, whether a header's rows can be ticked): whether the person is on the
     * premises or already signed off, and the child's details handed to the child profile.
     */
    var isPresent = false
    var isSignedOff = false
    var childDetails = ""

    /** The child's name a child list shows (child, or name, or first name and surname: whichever is filled). */
    val childFullName: String
        get() = child.ifEmpty { name }.ifEmpty { "$firstName $surname".trim() }

    /** Not on the premises (the roll's rows that are not present). */
    val isAbsent: Boolean
        get() = !isPresent

    /** The allergy dialog of the daily report: allergy notes (allergiesDescription) and medical notes (severeMedicalCondition). */
    val allergyNotes: String
        get() = allergiesDescription
    val dietaryNotes: String
        get() = severeMedicalCondition

    override fun describeContents() = 0

    /**
     * Fields go out in constructor order; CreatorFactory(15) reads them back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = with(dest) {
        writeString(id)
        writeString(staffId)
        writeString(userId)
        writeString(username)
        writeString(userType)
        writeString(staffName)
        writeString(staffType)
        writeString(title)
        writeString(firstName)
        writeString(surname)
        writeString(child)
        writeString(childId)
        writeString(token)
        writeString(parentId)
        writeString(parentName)
        writeString(roomId)
        writeString(roomName)
        writeString(roomId2)
        writeString(roomName2)
        writeString(info)
        writeString(nappy)
        writeString(nappyTime)
        writeString(nappyType)
        writeString(staff)
        writeString(allergiesDescription)
        writeString(result)
        writeString(severeMedicalCondition)
        writeString(relationship)
        writeString(phone)
        writeString(workPhone)
        writeString(homePhone)
        writeString(photoId)
        writeString(visitorPicture)
        writeString(status)
        writeString(crn)
        writeString(position)
        writeString(centreId)
        writeString(centre)
        writeString(profile)
        writeString(state)
        writeString(suburb)
        writeString(address)
        writeString(postCode)
        writeString(emailAddress)
        writeString(emergencyContact)
        writeString(emergencyContactNo)
        writeString(nextOfKin)
        writeString(taxId)
        writeString(bankBsb)
        writeString(bankAccount)
        writeString(contactNo)
        writeString(usi)
        writeString(qualification)
        writeString(organisation)
        writeString(wwcc)
        writeString(reason)
        writeString(company)
        writeString(user)
        writeString(accountName)
        writeString(name)
        writeInt(day)
        writeInt(if (isAllergies) 1 else 0)
        writeInt(if (isInCentre) 1 else 0)
        writeInt(if (isNoPost) 1 else 0)
        writeInt(if (isNappyRashCream) 1 else 0)
        writeInt(if (isMedication) 1 else 0)
        writeInt(if (isAttending) 1 else 0)
        writeInt(if (isSocialMedia) 1 else 0)
        writeInt(if (isFootageSocialMedia) 1 else 0)
        writeInt(if (isContactNoPrivate) 1 else 0)
        writeInt(if (isMonday) 1 else 0)
        writeInt(if (isMondayAlt) 1 else 0)
        writeInt(if (isMonday2) 1 else 0)
        writeInt(if (isMonday2Alt) 1 else 0)
        writeInt(if (isTuesday) 1 else 0)
        writeInt(if (isTuesdayAlt) 1 else 0)
        writeInt(if (isTuesday2) 1 else 0)
        writeInt(if (isTuesday2Alt) 1 else 0)
        writeInt(if (isWednesday) 1 else 0)
        writeInt(if (isWednesdayAlt) 1 else 0)
        writeInt(if (isWednesday2) 1 else 0)
        writeInt(if (isWednesday2Alt) 1 else 0)
        writeInt(if (isThursday) 1 else 0)
        writeInt(if (isThursdayAlt) 1 else 0)
        writeInt(if (isThursday2) 1 else 0)
        writeInt(if (isThursday2Alt) 1 else 0)
        writeInt(if (isFriday) 1 else 0)
        writeInt(if (isFridayAlt) 1 else 0)
        writeInt(if (isFriday2) 1 else 0)
        writeInt(if (isFriday2Alt) 1 else 0)
        writeSerializable(statusDate)
        writeSerializable(dob)
        writeSerializable(datetime)
        writeInt(tags.size)
        tags.forEach { it.writeToParcel(this, flags) }
        writeInt(children.size)
        children.forEach { it.writeToParcel(this, flags) }
        writeInt(rooms.size)
        rooms.forEach { it.writeToParcel(this, flags) }
        writeStringList(registeredPositions)
        writeStringList(medicalQualifications)
        // Sleep records are not Parcelable themselves, so their five fields go out one by one.
        writeInt(sleep.size)
        sleep.forEach {
            writeString(it.recordId)
            writeString(it.staffId)
            writeString(it.userName)
            writeString(it.position)
            writeSerializable(it.timestamp)
        }
        writeInt(permissions.size)
        permissions.forEach { it.writeToParcel(this, flags) }
        writeSerializable(startDate)
        writeString(attendanceId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserModel> = CreatorFactory(15)
    }
}
