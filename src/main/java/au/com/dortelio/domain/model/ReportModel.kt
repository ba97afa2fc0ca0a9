/*
 * Holds one report record as a parcelable value object built from 75 constructor properties: 50
 * strings, 4 ints, a float, 7 booleans, 8 nullable dates and 5 lists, three of which nest further
 * ReportModel instances. The no-argument constructor fills every property with a blank, zero,
 * false, null or empty value, and callers then set the var fields. writeToParcel flattens the
 * properties in one fixed order, recursing into nested reports. equals, hashCode and toString
 * cover exactly the constructor properties, while the flag and row fields declared in the body
 * stay outside all of them and outside the parcel. Alias properties expose existing fields under
 * other names without storing anything of their own.
 */
package au.com.dortelio.domain.model

import parcels.ParcelLists
import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

/**
 * A report can hold other reports in bottles, appliedTimes and sleep, so one instance may be the
 * root of a tree that is parcelled, compared and printed recursively.
 */
class ReportModel(

	val id: String,

	val staffId: String,

	val userName: String,

	val staff: String,

	val childName: String,

	val room: String,

	val roomId: String,

	val roomName: String,

	var childId: String,

	val changeBy: String,

	val changeType: String,

	val notes: String,

	val signOutParentId: String,

	val signInParentId: String,

	val signInParent: String,

	val signOutParent: String,

	val bottleId: String,

	var note: String,

	val nappyType: String,

	val sessionOfCare: String,

	val feesMatrixId: String,

	var comments: String,

	val staffComments: String,

	val handover: String,

	val mediaUrl: String,

	val position: String,

	val tag: String,

	var afternoonTeaText: String,

	var morningTeaText: String,

	var breakfastText: String,

	var lunch1Text: String,

	var bottleText: String,

	var lunch2Text: String,

	var lateSnakeText: String,

	var dinnerText: String,

	var breakfastNote: String,

	var morningTeaNote: String,

	var afternoonTeaNote: String,

	var lateSnackNote: String,

	var lunch1Note: String,

	var lunch2Note: String,

	var dinnerNote: String,

	var sunScreenAm: String,

	var sunScreenPm: String,

	var insectRepellent: String,

	var enterTemperature: String,

	val temperature: String,

	var signatureIn: String,

	var signatureOut: String,

	val attendanceDate: String,

	var amount: Int,

	var water: Int,

	var milk: Int,

	var status: Int,

	val fee: Float,

	val isAllergy: Boolean,

	val isDietaryRestrictions: Boolean,

	var isAttending: Boolean,

	val isNorroTia: Boolean,

	var pending: Boolean,

	val isInCentre: Boolean,

	val isSunscreen: Boolean,

	val timestamp: Date?,

	val dateAdded: Date?,

	val signIn: Date?,

	val signOut: Date?,

	val bottleTimeDate: Date?,

	val appliedTime: Date?,

	val temperatureTime: Date?,

	val childDob: Date?,

	val attendanceReport: ArrayList<String>,

	val bottles: @JvmSuppressWildcards List<ReportModel>,

	var attendances: MutableList<AttendanceModel>,

	val appliedTimes: MutableList<ReportModel>,

	val sleep: MutableList<ReportModel>

) : BaseModel(), Parcelable, Cloneable {

	// isFlagged is set only after construction: it is not written to the parcel and not compared
	// in equals, so two reports that differ only here are equal and share a hash code.
	var isFlagged: Boolean = false

	/** The staff member's name (staff), under the name the private notes list reads. */
	val staffName: String get() = staff

	/** pending, under the name the attendance loaders read and set. */
	var isPending: Boolean
		// The setter needs its own JVM name because the pending property already compiles to
		// setPending, which would clash with the default setter of isPending; both accessors read
		// and write pending, so no separate state exists.
		@JvmName("isPendingFlag") get() = pending
		@JvmName("setPendingFlag") set(value) { pending = value }

	/** The report's id. */
	val reportId: String
		get() = id
	// Like isFlagged, isMarked and flagCount start at false and 0 for every instance and are lost
	// when the report passes through a parcel.
	var isMarked: Boolean = false
	var flagCount = 0

	// The attendance list's row details, kept out of the parcel and equals like the flags above:
	// an extra handover note, the person's user type (1 child, the default, 3 teacher, 5 extra
	// staff) and whether the row is a staff member.
	var additionalNote: String = ""
	// The default of 1 means any report built without setting this field counts as a child row.
	var userType: Int = 1
	var isStaff: Boolean = false

	// lateSnakeText under the name the daily report rows use.
	var lateSnackText: String
		get() = lateSnakeText
		set(value) {
			// Writes go straight to lateSnakeText, so a value set through this alias is parcelled,
			// compared and printed under lateSnakeText; lateSnackNote is a separate field that
			// this alias does not touch.
			lateSnakeText = value
		}

	// Empty report: blank strings, zero numbers, no dates and empty lists
	constructor() : this(
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		"", "", "", "", "", "", "", "", "", "",
		0, 0, 0, 0,
		0.0f,
		false, false, false, false, false, false, false,
		null, null, null, null, null, null, null, null,
		ArrayList(), ArrayList(), ArrayList(), ArrayList(), ArrayList()
	)

	// Returns Any, so callers must cast the result to ReportModel. Implementing Cloneable is what
	// lets Object's clone succeed rather than throw CloneNotSupportedException.
	@Throws(CloneNotSupportedException::class)
	public override fun clone(): Any {
		return super.clone()
	}

	// The order of the writes is the parcel format: 50 strings, 4 ints, the float, 7 booleans, 8
	// dates, the string list, then the four nested lists. Any reader must consume the values in
	// exactly this order, and adding or reordering a property has to change both sides together.
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		dest.writeString(staffId)
		dest.writeString(userName)
		dest.writeString(staff)
		dest.writeString(childName)
		dest.writeString(room)
		dest.writeString(roomId)
		dest.writeString(roomName)
		dest.writeString(childId)
		dest.writeString(changeBy)
		dest.writeString(changeType)
		dest.writeString(notes)
		dest.writeString(signOutParentId)
		dest.writeString(signInParentId)
		dest.writeString(signInParent)
		dest.writeString(signOutParent)
		dest.writeString(bottleId)
		dest.writeString(note)
		dest.writeString(nappyType)
		dest.writeString(sessionOfCare)
		dest.writeString(feesMatrixId)
		dest.writeString(comments)
		dest.writeString(staffComments)
		dest.writeString(handover)
		dest.writeString(mediaUrl)
		dest.writeString(position)
		dest.writeString(tag)
		dest.writeString(afternoonTeaText)
		dest.writeString(morningTeaText)
		dest.writeString(breakfastText)
		dest.writeString(lunch1Text)
		dest.writeString(bottleText)
		dest.writeString(lunch2Text)
		dest.writeString(lateSnakeText)
		dest.writeString(dinnerText)
		dest.writeString(breakfastNote)
		dest.writeString(morningTeaNote)
		dest.writeString(afternoonTeaNote)
		dest.writeString(lateSnackNote)
		dest.writeString(lunch1Note)
		dest.writeString(lunch2Note)
		dest.writeString(dinnerNote)
		dest.writeString(sunScreenAm)
		dest.writeString(sunScreenPm)
		dest.writeString(insectRepellent)
		dest.writeString(enterTemperature)
		dest.writeString(temperature)
		dest.writeString(signatureIn)
		dest.writeString(signatureOut)
		dest.writeString(attendanceDate)
		dest.writeInt(amount)
		dest.writeInt(water)
		dest.writeInt(milk)
		dest.writeInt(status)
		dest.writeFloat(fee)
		// Booleans go out as ints, 1 for true and 0 for false; for example, an allergic child
		// writes 1 here.
		dest.writeInt(if (isAllergy) 1 else 0)
		dest.writeInt(if (isDietaryRestrictions) 1 else 0)
		dest.writeInt(if (isAttending) 1 else 0)
		dest.writeInt(if (isNorroTia) 1 else 0)
		dest.writeInt(if (pending) 1 else 0)
		dest.writeInt(if (isInCentre) 1 else 0)
		dest.writeInt(if (isSunscreen) 1 else 0)
		// writeSerializable accepts null, so a missing date, as in the empty constructor, is
		// written as null rather than failing.
		dest.writeSerializable(timestamp)
		dest.writeSerializable(dateAdded)
		dest.writeSerializable(signIn)
		dest.writeSerializable(signOut)
		dest.writeSerializable(bottleTimeDate)
		dest.writeSerializable(appliedTime)
		dest.writeSerializable(temperatureTime)
		dest.writeSerializable(childDob)
		dest.writeStringList(attendanceReport)
		// Each bottle writes itself through its own writeToParcel, so a bottle that has its own
		// nested lists writes them too, recursively.
		val bottlesIterator = ParcelLists.startList(bottles, dest)
		while (bottlesIterator.hasNext()) {
			bottlesIterator.next().writeToParcel(dest, flags)
		}
		// attendances is a var, so the parcel carries whichever list the property holds at the
		// moment of writing.
		val attendancesIterator = ParcelLists.startList(attendances, dest)
		while (attendancesIterator.hasNext()) {
			attendancesIterator.next().writeToParcel(dest, flags)
		}
		val appliedTimesIterator = ParcelLists.startList(appliedTimes, dest)
		while (appliedTimesIterator.hasNext()) {
			appliedTimesIterator.next().writeToParcel(dest, flags)
		}
		val sleepIterator = ParcelLists.startList(sleep, dest)
		while (sleepIterator.hasNext()) {
			sleepIterator.next().writeToParcel(dest, flags)
		}
	}


	// Every constructor property is compared in declaration order, and the method returns at the
	// first difference. Because several var fields such as childId, note and status take part,
	// changing one of them after storing the report in a HashSet or as a HashMap key changes its
	// equality and hash, and the stored entry can no longer be found.
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ReportModel) return false
		if (id != other.id) return false
		if (staffId != other.staffId) return false
		if (userName != other.userName) return false
		if (staff != other.staff) return false
		if (childName != other.childName) return false
		if (room != other.room) return false
		if (roomId != other.roomId) return false
		if (roomName != other.roomName) return false
		if (childId != other.childId) return false
		if (changeBy != other.changeBy) return false
		if (changeType != other.changeType) return false
		if (notes != other.notes) return false
		if (signOutParentId != other.signOutParentId) return false
		if (signInParentId != other.signInParentId) return false
		if (signInParent != other.signInParent) return false
		if (signOutParent != other.signOutParent) return false
		if (bottleId != other.bottleId) return false
		if (note != other.note) return false
		if (nappyType != other.nappyType) return false
		if (sessionOfCare != other.sessionOfCare) return false
		if (feesMatrixId != other.feesMatrixId) return false
		if (comments != other.comments) return false
		if (staffComments != other.staffComments) return false
		if (handover != other.handover) return false
		if (mediaUrl != other.mediaUrl) return false
		if (position != other.position) return false
		if (tag != other.tag) return false
		if (afternoonTeaText != other.afternoonTeaText) return false
		if (morningTeaText != other.morningTeaText) return false
		if (breakfastText != other.breakfastText) return false
		if (lunch1Text != other.lunch1Text) return false
		if (bottleText != other.bottleText) return false
		if (lunch2Text != other.lunch2Text) return false
		if (lateSnakeText != other.lateSnakeText) return false
		if (dinnerText != other.dinnerText) return false
		if (breakfastNote != other.breakfastNote) return false
		if (morningTeaNote != other.morningTeaNote) return false
		if (afternoonTeaNote != other.afternoonTeaNote) return false
		if (lateSnackNote != other.lateSnackNote) return false
		if (lunch1Note != other.lunch1Note) return false
		if (lunch2Note != other.lunch2Note) return false
		if (dinnerNote != other.dinnerNote) return false
		if (sunScreenAm != other.sunScreenAm) return false
		if (sunScreenPm != other.sunScreenPm) return false
		if (insectRepellent != other.insectRepellent) return false
		if (enterTemperature != other.enterTemperature) return false
		if (temperature != other.temperature) return false
		if (signatureIn != other.signatureIn) return false
		if (signatureOut != other.signatureOut) return false
		if (attendanceDate != other.attendanceDate) return false
		if (amount != other.amount) return false
		if (water != other.water) return false
		if (milk != other.milk) return false
		if (status != other.status) return false
		// compareTo is used in place of == so that equality agrees with Float.hashCode: NaN equals
		// NaN, while 0.0f and -0.0f count as different.
		if (fee.compareTo(other.fee) != 0) return false
		if (isAllergy != other.isAllergy) return false
		if (isDietaryRestrictions != other.isDietaryRestrictions) return false
		if (isAttending != other.isAttending) return false
		if (isNorroTia != other.isNorroTia) return false
		if (pending != other.pending) return false
		if (isInCentre != other.isInCentre) return false
		if (isSunscreen != other.isSunscreen) return false
		// Date equality compares millisecond values, and Kotlin's == makes two null dates equal.
		if (timestamp != other.timestamp) return false
		if (dateAdded != other.dateAdded) return false
		if (signIn != other.signIn) return false
		if (signOut != other.signOut) return false
		if (bottleTimeDate != other.bottleTimeDate) return false
		if (appliedTime != other.appliedTime) return false
		if (temperatureTime != other.temperatureTime) return false
		if (childDob != other.childDob) return false
		// List equality is element by element and order-sensitive, so the same bottles in a
		// different order make two reports unequal; nested reports are compared with this same
		// method.
		if (attendanceReport != other.attendanceReport) return false
		if (bottles != other.bottles) return false
		if (attendances != other.attendances) return false
		if (appliedTimes != other.appliedTimes) return false
		if (sleep != other.sleep) return false
		return true
	}

	// Uses the standard multiply-by-31 chain over the same properties as equals, in the same
	// order, with Int overflow wrapping silently. For example, if id hashes to 1 and staffId to 2,
	// the result after the second step is 31 * 1 + 2 = 33.
	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + staffId.hashCode()
		result = 31 * result + userName.hashCode()
		result = 31 * result + staff.hashCode()
		result = 31 * result + childName.hashCode()
		result = 31 * result + room.hashCode()
		result = 31 * result + roomId.hashCode()
		result = 31 * result + roomName.hashCode()
		result = 31 * result + childId.hashCode()
		result = 31 * result + changeBy.hashCode()
		result = 31 * result + changeType.hashCode()
		result = 31 * result + notes.hashCode()
		result = 31 * result + signOutParentId.hashCode()
		result = 31 * result + signInParentId.hashCode()
		result = 31 * result + signInParent.hashCode()
		result = 31 * result + signOutParent.hashCode()
		result = 31 * result + bottleId.hashCode()
		result = 31 * result + note.hashCode()
		result = 31 * result + nappyType.hashCode()
		result = 31 * result + sessionOfCare.hashCode()
		result = 31 * result + feesMatrixId.hashCode()
		result = 31 * result + comments.hashCode()
		result = 31 * result + staffComments.hashCode()
		result = 31 * result + handover.hashCode()
		result = 31 * result + mediaUrl.hashCode()
		result = 31 * result + position.hashCode()
		result = 31 * result + tag.hashCode()
		result = 31 * result + afternoonTeaText.hashCode()
		result = 31 * result + morningTeaText.hashCode()
		result = 31 * result + breakfastText.hashCode()
		result = 31 * result + lunch1Text.hashCode()
		result = 31 * result + bottleText.hashCode()
		result = 31 * result + lunch2Text.hashCode()
		result = 31 * result + lateSnakeText.hashCode()
		result = 31 * result + dinnerText.hashCode()
		result = 31 * result + breakfastNote.hashCode()
		result = 31 * result + morningTeaNote.hashCode()
		result = 31 * result + afternoonTeaNote.hashCode()
		result = 31 * result + lateSnackNote.hashCode()
		result = 31 * result + lunch1Note.hashCode()
		result = 31 * result + lunch2Note.hashCode()
		result = 31 * result + dinnerNote.hashCode()
		result = 31 * result + sunScreenAm.hashCode()
		result = 31 * result + sunScreenPm.hashCode()
		result = 31 * result + insectRepellent.hashCode()
		result = 31 * result + enterTemperature.hashCode()
		result = 31 * result + temperature.hashCode()
		result = 31 * result + signatureIn.hashCode()
		result = 31 * result + signatureOut.hashCode()
		result = 31 * result + attendanceDate.hashCode()
		// Int fields are added as they are, with no hashCode call, so an amount of 5 adds exactly
		// 5 at this step.
		result = 31 * result + amount
		result = 31 * result + water
		result = 31 * result + milk
		result = 31 * result + status
		result = 31 * result + fee.hashCode()
		// Boolean.hashCode gives 1231 for true and 1237 for false, so each flag always adds a
		// nonzero term.
		result = 31 * result + isAllergy.hashCode()
		result = 31 * result + isDietaryRestrictions.hashCode()
		result = 31 * result + isAttending.hashCode()
		result = 31 * result + isNorroTia.hashCode()
		result = 31 * result + pending.hashCode()
		result = 31 * result + isInCentre.hashCode()
		result = 31 * result + isSunscreen.hashCode()
		// A null date adds 0, matching equals, where two nulls are equal.
		result = 31 * result + (timestamp?.hashCode() ?: 0)
		result = 31 * result + (dateAdded?.hashCode() ?: 0)
		result = 31 * result + (signIn?.hashCode() ?: 0)
		result = 31 * result + (signOut?.hashCode() ?: 0)
		result = 31 * result + (bottleTimeDate?.hashCode() ?: 0)
		result = 31 * result + (appliedTime?.hashCode() ?: 0)
		result = 31 * result + (temperatureTime?.hashCode() ?: 0)
		result = 31 * result + (childDob?.hashCode() ?: 0)
		result = 31 * result + attendanceReport.hashCode()
		result = 31 * result + bottles.hashCode()
		result = 31 * result + attendances.hashCode()
		result = 31 * result + appliedTimes.hashCode()
		result = 31 * result + sleep.hashCode()
		return result
	}

	// Prints every constructor property by name, including the nested report lists, which expand
	// recursively through their own toString. The body fields such as isFlagged and userType are
	// left out.
	override fun toString(): String {
		return "ReportModel(id=$id, staffId=$staffId, userName=$userName, staff=$staff, childName=$childName, room=$room, roomId=$roomId, roomName=$roomName, childId=$childId, changeBy=$changeBy, changeType=$changeType, notes=$notes, signOutParentId=$signOutParentId, signInParentId=$signInParentId, signInParent=$signInParent, signOutParent=$signOutParent, bottleId=$bottleId, note=$note, nappyType=$nappyType, sessionOfCare=$sessionOfCare, feesMatrixId=$feesMatrixId, comments=$comments, staffComments=$staffComments, handover=$handover, mediaUrl=$mediaUrl, position=$position, tag=$tag, afternoonTeaText=$afternoonTeaText, morningTeaText=$morningTeaText, breakfastText=$breakfastText, lunch1Text=$lunch1Text, bottleText=$bottleText, lunch2Text=$lunch2Text, lateSnakeText=$lateSnakeText, dinnerText=$dinnerText, breakfastNote=$breakfastNote, morningTeaNote=$morningTeaNote, afternoonTeaNote=$afternoonTeaNote, lateSnackNote=$lateSnackNote, lunch1Note=$lunch1Note, lunch2Note=$lunch2Note, dinnerNote=$dinnerNote, sunScreenAm=$sunScreenAm, sunScreenPm=$sunScreenPm, insectRepellent=$insectRepellent, enterTemperature=$enterTemperature, temperature=$temperature, signatureIn=$signatureIn, signatureOut=$signatureOut, attendanceDate=$attendanceDate, amount=$amount, water=$water, milk=$milk, status=$status, fee=$fee, isAllergy=$isAllergy, isDietaryRestrictions=$isDietaryRestrictions, isAttending=$isAttending, isNorroTia=$isNorroTia, pending=$pending, isInCentre=$isInCentre, isSunscreen=$isSunscreen, timestamp=$timestamp, dateAdded=$dateAdded, signIn=$signIn, signOut=$signOut, bottleTimeDate=$bottleTimeDate, appliedTime=$appliedTime, temperatureTime=$temperatureTime, childDob=$childDob, attendanceReport=$attendanceReport, bottles=$bottles, attendances=$attendances, appliedTimes=$appliedTimes, sleep=$sleep)"
	}


	// Returning 0 declares that the parcel carries no file descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// @JvmField makes CREATOR a public static field instead of a getter, which Android's
	// Parcelable mechanism requires when it looks up the creator.
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<ReportModel> = ModelParcelCreator(25)
	}
}
