/*
 * Holds one incident record of 47 properties, mostly strings plus two flags, two dates and two
 * lists, and moves it between Android components as a Parcelable. Equality, hashing and text
 * output cover every one of the 47 properties. writeToParcel writes them as a flat stream in a
 * fixed order, with the viewed users written inline after a count. Reading is handed to the
 * ModelParcelCreator held in CREATOR, and it must consume values in exactly that order. Adding or
 * reordering a property means updating the constructors, equals, hashCode, toString and
 * writeToParcel together.
 */
package au.com.dortelio.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.model.ModelParcelCreator
import java.util.Date

/**
 * Only id, staffName, adminName, adminSignature, dateAdded and viewed are val. Even so, viewed's
 * list contents can still change, so an instance is never fixed after construction.
 */
class InjuryModel(
    val id: String,
    var token: String,
    var child: String,
    var staffId: String,
    var centreId: String,
    var centre: String,
    var childId: String,
    var incidentDate: String,
    var location: String,
    var generalActivity: String,
    var injuryTrauma: String,
    var illness: String,
    var missing: String,
    var takenOrRemoved: String,
    var actionTaken: String,
    var actionTakenDetails: String,
    var stepsTaken: String,
    var draft: String?,
    var mediaUrl: String,
    var parentSignature: String,
    var parentComments: String,
    var parentName: String,
    var incidentType: String,
    val staffName: String,
    var parentNotified: String,
    var parentNotifiedDateTime: String,
    var directorNotified: String,
    var directorNotifiedDateTime: String,
    var otherAgency: String,
    var otherAgencyDateTime: String,
    var regulatoryAuthority: String,
    var regulatoryAuthorityDateTime: String,
    var additionalNotes: String,
    var witnessName: String,
    var witnessSignature: String,
    var personCompletingSignature: String,
    var rpName: String,
    var rpSignature: String,
    val adminName: String,
    val adminSignature: String,
    var isMedicalAttention: Boolean,
    var isEmergencyServicesAttend: Boolean,
    var parentDate: Date?,
    val dateAdded: Date?,
    var affected: MutableList<String>,
    val viewed: MutableList<UserModel>,
    var followUpNotes: String,

) : Parcelable {
    /**
     * Builds a blank record with 40 empty strings (draft included, so it starts non-null), both
     * flags false, both dates null and two new empty lists. The argument order must follow the
     * primary constructor exactly, because the values are matched by position only.
     */
    constructor() : this(
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "", "", "",
        "", "", "", "", "", "", "",
        "", "", "", "", "","" ,"",
        "", "", "", "", "", "","","",false,false,null,null,
        mutableListOf(),mutableListOf(),""
    )

    /**
     * Compares all 47 properties by value, in declaration order, and returns false at the first
     * mismatch. Every check here must have a matching term in hashCode, or equal objects could
     * hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InjuryModel) return false

        if (id != other.id) return false
        if (token != other.token) return false
        if (child != other.child) return false
        if (staffId != other.staffId) return false
        if (centreId != other.centreId) return false
        if (centre != other.centre) return false
        if (childId != other.childId) return false
        if (incidentDate != other.incidentDate) return false
        if (location != other.location) return false
        if (generalActivity != other.generalActivity) return false
        if (injuryTrauma != other.injuryTrauma) return false
        if (illness != other.illness) return false
        if (missing != other.missing) return false
        if (takenOrRemoved != other.takenOrRemoved) return false
        if (actionTaken != other.actionTaken) return false
        if (actionTakenDetails != other.actionTakenDetails) return false
        if (stepsTaken != other.stepsTaken) return false
        // draft is the only nullable string, so a null draft and an empty draft count as
        // different.
        if (draft != other.draft) return false
        if (mediaUrl != other.mediaUrl) return false
        if (parentSignature != other.parentSignature) return false
        if (parentComments != other.parentComments) return false
        if (parentName != other.parentName) return false
        if (incidentType != other.incidentType) return false
        if (staffName != other.staffName) return false
        if (parentNotified != other.parentNotified) return false
        if (parentNotifiedDateTime != other.parentNotifiedDateTime) return false
        if (directorNotified != other.directorNotified) return false
        if (directorNotifiedDateTime != other.directorNotifiedDateTime) return false
        if (otherAgency != other.otherAgency) return false
        if (otherAgencyDateTime != other.otherAgencyDateTime) return false
        if (regulatoryAuthority != other.regulatoryAuthority) return false
        if (regulatoryAuthorityDateTime != other.regulatoryAuthorityDateTime) return false
        if (additionalNotes != other.additionalNotes) return false
        if (witnessName != other.witnessName) return false
        if (witnessSignature != other.witnessSignature) return false
        if (personCompletingSignature != other.personCompletingSignature) return false
        if (rpName != other.rpName) return false
        if (rpSignature != other.rpSignature) return false
        if (adminName != other.adminName) return false
        if (adminSignature != other.adminSignature) return false
        if (isMedicalAttention != other.isMedicalAttention) return false
        if (isEmergencyServicesAttend != other.isEmergencyServicesAttend) return false
        // Date equality compares the millisecond instants, so two dates built separately but for
        // the same moment are equal.
        if (parentDate != other.parentDate) return false
        if (dateAdded != other.dateAdded) return false
        // Both list checks are order-sensitive and compare element by element. For viewed, that
        // relies on UserModel's own equals.
        if (affected != other.affected) return false
        if (viewed != other.viewed) return false
        if (followUpNotes != other.followUpNotes) return false


        return true
    }

    /**
     * Folds each property's hash into a running Int, multiplying by 31 before each addition.
     * Example with ids "a" (97) and token "b" (98): 31*97+98 = 3105. Overflow wraps silently. All
     * properties except id are var, so changing one while the object is a key in a hash-based set
     * or map leaves it filed under its old hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + child.hashCode()
        result = 31 * result + staffId.hashCode()
        result = 31 * result + centreId.hashCode()
        result = 31 * result + centre.hashCode()
        result = 31 * result + childId.hashCode()
        result = 31 * result + incidentDate.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + generalActivity.hashCode()
        result = 31 * result + injuryTrauma.hashCode()
        result = 31 * result + illness.hashCode()
        result = 31 * result + missing.hashCode()
        result = 31 * result + takenOrRemoved.hashCode()
        result = 31 * result + actionTaken.hashCode()
        result = 31 * result + actionTakenDetails.hashCode()
        result = 31 * result + stepsTaken.hashCode()
        // Nullable properties add 0 when null, so a null draft or date still yields a stable hash.
        result = 31 * result + (draft?.hashCode() ?: 0)
        result = 31 * result + mediaUrl.hashCode()
        result = 31 * result + parentSignature.hashCode()
        result = 31 * result + parentComments.hashCode()
        result = 31 * result + parentName.hashCode()
        result = 31 * result + incidentType.hashCode()
        result = 31 * result + staffName.hashCode()
        result = 31 * result + parentNotified.hashCode()
        result = 31 * result + parentNotifiedDateTime.hashCode()
        result = 31 * result + directorNotified.hashCode()
        result = 31 * result + directorNotifiedDateTime.hashCode()
        result = 31 * result + otherAgency.hashCode()
        result = 31 * result + otherAgencyDateTime.hashCode()
        result = 31 * result + regulatoryAuthority.hashCode()
        result = 31 * result + regulatoryAuthorityDateTime.hashCode()
        result = 31 * result + additionalNotes.hashCode()
        result = 31 * result + witnessName.hashCode()
        result = 31 * result + witnessSignature.hashCode()
        result = 31 * result + personCompletingSignature.hashCode()
        result = 31 * result + rpName.hashCode()
        result = 31 * result + rpSignature.hashCode()
        result = 31 * result + adminName.hashCode()
        result = 31 * result + adminSignature.hashCode()
        // Boolean hashes come from the JVM Boolean, which gives 1231 for true and 1237 for false.
        result = 31 * result + isMedicalAttention.hashCode()
        result = 31 * result + isEmergencyServicesAttend.hashCode()
        result = 31 * result + (parentDate?.hashCode() ?: 0)
        result = 31 * result + (dateAdded?.hashCode() ?: 0)
        result = 31 * result + affected.hashCode()
        result = 31 * result + viewed.hashCode()
        result = 31 * result + followUpNotes.hashCode()

        return result
    }

    /**
     * Lists all 47 properties by name. The lists print through their elements' own toString, so
     * output grows with the number of viewed users.
     */
    override fun toString(): String {
        return "InjuryModel(id=$id, token=$token, child=$child, staffId=$staffId, centreId=$centreId, centre=$centre, childId=$childId, incidentDate=$incidentDate, location=$location, generalActivity=$generalActivity, injuryTrauma=$injuryTrauma, illness=$illness, missing=$missing, takenOrRemoved=$takenOrRemoved, actionTaken=$actionTaken, actionTakenDetails=$actionTakenDetails, stepsTaken=$stepsTaken, draft=$draft, mediaUrl=$mediaUrl, parentSignature=$parentSignature, parentComments=$parentComments, parentName=$parentName, incidentType=$incidentType, staffName=$staffName, parentNotified=$parentNotified, parentNotifiedDateTime=$parentNotifiedDateTime, directorNotified=$directorNotified, directorNotifiedDateTime=$directorNotifiedDateTime, otherAgency=$otherAgency, otherAgencyDateTime=$otherAgencyDateTime, regulatoryAuthority=$regulatoryAuthority, regulatoryAuthorityDateTime=$regulatoryAuthorityDateTime, additionalNotes=$additionalNotes, witnessName=$witnessName, witnessSignature=$witnessSignature, personCompletingSignature=$personCompletingSignature, rpName=$rpName, rpSignature=$rpSignature, adminName=$adminName, adminSignature=$adminSignature, isMedicalAttention=$isMedicalAttention, isEmergencyServicesAttend=$isEmergencyServicesAttend, parentDate=$parentDate, dateAdded=$dateAdded, affected=$affected, viewed=$viewed, followUpNotes=$followUpNotes)"
    }

    /**
     * Returning 0 tells the parcel framework that nothing written here needs special handling,
     * such as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the 40 string properties first, then the two flags, the two dates, affected, the
     * viewed users and finally followUpNotes. The creator has to read back in this same sequence,
     * since a parcel carries no field names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(token)
        dest.writeString(child)
        dest.writeString(staffId)
        dest.writeString(centreId)
        dest.writeString(centre)
        dest.writeString(childId)
        dest.writeString(incidentDate)
        dest.writeString(location)
        dest.writeString(generalActivity)
        dest.writeString(injuryTrauma)
        dest.writeString(illness)
        dest.writeString(missing)
        dest.writeString(takenOrRemoved)
        dest.writeString(actionTaken)
        dest.writeString(actionTakenDetails)
        dest.writeString(stepsTaken)
        // writeString accepts null, so a null draft is written and read back as null, unlike the
        // other strings.
        dest.writeString(draft)
        dest.writeString(mediaUrl)
        dest.writeString(parentSignature)
        dest.writeString(parentComments)
        dest.writeString(parentName)
        dest.writeString(incidentType)
        dest.writeString(staffName)
        dest.writeString(parentNotified)
        dest.writeString(parentNotifiedDateTime)
        dest.writeString(directorNotified)
        dest.writeString(directorNotifiedDateTime)
        dest.writeString(otherAgency)
        dest.writeString(otherAgencyDateTime)
        dest.writeString(regulatoryAuthority)
        dest.writeString(regulatoryAuthorityDateTime)
        dest.writeString(additionalNotes)
        dest.writeString(witnessName)
        dest.writeString(witnessSignature)
        dest.writeString(personCompletingSignature)
        dest.writeString(rpName)
        dest.writeString(rpSignature)
        dest.writeString(adminName)
        dest.writeString(adminSignature)
        // Flags are stored as ints, 1 for true and 0 for false, so a reader must turn them back
        // into Booleans.
        dest.writeInt(if (isMedicalAttention) 1 else 0)
        dest.writeInt(if (isEmergencyServicesAttend) 1 else 0)
        // Dates go through Java serialization, which also handles null. This costs more space than
        // storing the epoch milliseconds.
        dest.writeSerializable(parentDate)
        dest.writeSerializable(dateAdded)
        // writeStringList records the count and the strings, so an empty list round-trips as
        // empty.
        dest.writeStringList(affected)
        // The list size precedes the parcelled users
        dest.writeInt(viewed.size)
        // Each user writes its own fields straight into this parcel, with no class name in front.
        // The reader must therefore know the element type and read that many users in list order.
        viewed.onEach { it.writeToParcel(dest, flags) }
        // followUpNotes comes last because it was appended after the viewed block, so a reader
        // must finish the users before reading it.
        dest.writeString(followUpNotes)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InjuryModel> = ModelParcelCreator(4)
    }
}
