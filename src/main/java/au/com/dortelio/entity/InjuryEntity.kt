/*
 * Holds one incident report as Gson builds it from JSON. Most fields are nullable Strings bound to
 * lower-case keys, including the signatures, the notification answers and their date-times, which
 * stay raw text. Only the two is-prefixed flags are non-null, defaulting to false. parentDate and
 * dateAdded use DateEntity rather than strings.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * An incident, injury or illness report of a child, with who was notified and who viewed it.
 */
class InjuryEntity : BaseEntity() {

    var token: String? = null

    var child: String? = null

    @SerializedName("staffid")
    var staffId: String? = null

    @SerializedName("centreid")
    var centreId: String? = null

    var centre: String? = null

    @SerializedName("childid")
    var childId: String? = null

    @SerializedName("incidentdate")
    var incidentDate: String? = null

    var location: String? = null

    @SerializedName("generalactivity")
    var generalActivity: String? = null

    @SerializedName("injurytrauma")
    var injuryTrauma: String? = null

    var illness: String? = null

    var missing: String? = null

    @SerializedName("takenorremoved")
    var takenOrRemoved: String? = null

    @SerializedName("actiontaken")
    var actionTaken: String? = null

    @SerializedName("actiontakendetails")
    var actionTakenDetails: String? = null

    @SerializedName("stepstaken")
    var stepsTaken: String? = null

    var draft: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    @SerializedName("parentsignature")
    var parentSignature: String? = null

    @SerializedName("parentcomments")
    var parentComments: String? = null

    @SerializedName("parentname")
    var parentName: String? = null

    @SerializedName("incidenttype")
    var incidentType: String? = null

    @SerializedName("staffname")
    var staffName: String? = null

    /**
     * Each notification field pairs with a DateTime field below it; both are free text, and
     * nothing here stops an answer from arriving without a time.
     */
    @SerializedName("parentnotified")
    var parentNotified: String? = null

    @SerializedName("parentnotifieddatetime")
    var parentNotifiedDateTime: String? = null

    @SerializedName("directornotified")
    var directorNotified: String? = null

    @SerializedName("directornotifieddatetime")
    var directorNotifiedDateTime: String? = null

    @SerializedName("otheragency")
    var otherAgency: String? = null

    @SerializedName("otheragencydatetime")
    var otherAgencyDateTime: String? = null

    @SerializedName("regulatoryauthority")
    var regulatoryAuthority: String? = null

    @SerializedName("regulatoryauthoritydatetime")
    var regulatoryAuthorityDateTime: String? = null

    @SerializedName("additionalnotes")
    var additionalNotes: String? = null

    @SerializedName("witnessname")
    var witnessName: String? = null

    @SerializedName("witnesssignature")
    var witnessSignature: String? = null

    @SerializedName("personcompletingsignature")
    var personCompletingSignature: String? = null

    @SerializedName("rpname")
    var rpName: String? = null

    @SerializedName("rpsignature")
    var rpSignature: String? = null

    @SerializedName("adminsignof")
    var adminSignOf: String? = null

    @SerializedName("adminsignature")
    var adminSignature: String? = null

    /**
     * The Kotlin name has an is prefix that the key lacks, hence the annotation; false when
     * absent.
     */
    @SerializedName("medicalattention")
    var isMedicalAttention: Boolean = false

    @SerializedName("emergencyservicesattend")
    var isEmergencyServicesAttend: Boolean = false

    /**
     * parentDate and dateAdded are DateEntity objects, unlike the string dates above, so the two
     * kinds need different handling.
     */
    @SerializedName("parentdate")
    var parentDate: DateEntity? = null

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    /**
     * Strings naming what was affected; null, not empty, when the key is absent.
     */
    var affected: List<String>? = null

    /**
     * Users who viewed the report, as full UserEntity records.
     */
    var viewed: List<UserEntity>? = null

    /**
     * Declared last, but Gson binds by key, so the order in the payload has no effect.
     */
    @SerializedName("followupnotes")
    var followUpNotes: String? = null
}
