/*
 * Holds one medication form as Gson reads it, with planned and given doses both held as lists of
 * the nested Administered type. Contact, acknowledgement and added dates are DateEntity objects,
 * while expiry and last-administered dates stay raw strings.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A medication form of a child: the authorisation and the doses to give and given.
 */
class MedicationEntity : BaseEntity() {

    var child: String? = null

    @SerializedName("childid")
    var childId: String? = null

    @SerializedName("parentsignature")
    var parentSignature: String? = null

    @SerializedName("parentname")
    var parentName: String? = null

    @SerializedName("authorisationcomments")
    var authorisationComments: String? = null

    @SerializedName("medicationname")
    var medicationName: String? = null

    @SerializedName("lastadministered")
    var lastAdministered: String? = null

    @SerializedName("expirydate")
    var expiryDate: String? = null

    var comments: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var acknowledgement: String? = null

    var parent: String? = null

    /**
     * isCompleted defaults to false, but isAdminCheck below is a nullable Boolean, so an absent
     * admincheck key reads as null rather than false.
     */
    @SerializedName("completed")
    var isCompleted: Boolean = false

    @SerializedName("admincheck")
    var isAdminCheck: Boolean? = null

    @SerializedName("contacteddate")
    var contactedDate: DateEntity? = null

    @SerializedName("acknowledgementdate")
    var acknowledgementDate: DateEntity? = null

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    @SerializedName("authorisationreceived")
    var authorisationReceived: List<String>? = null

    /**
     * tobeAdministered and medicationAdministered share the Administered type; only the key they
     * come from separates planned doses from given ones.
     */
    @SerializedName("tobeadministered")
    var tobeAdministered: List<Administered>? = null

    @SerializedName("medicationadministered")
    var medicationAdministered: List<Administered>? = null

    /**
     * One dose, planned or given.
     */
    class Administered : BaseEntity() {
        /**
         * Every dose field is a nullable string, time and dateTime included, so no date parsing
         * happens here.
         */
        var method: String? = null
        var time: String? = null
        var dosage: String? = null

        @SerializedName("datetime")
        var dateTime: String? = null

        @SerializedName("staffname")
        var staffName: String? = null

        /**
         * Signature fields hold whatever text the payload sends.
         */
        @SerializedName("staffsignature")
        var staffSignature: String? = null
        var witness: String? = null

        @SerializedName("witnesssignature")
        var witnessSignature: String? = null
    }
}
