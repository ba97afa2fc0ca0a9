/*
 * Maps one re-enrolment record to and from JSON through Gson, each @SerializedName giving the
 * lowercase key for its property, so changing an annotation string changes the wire format.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key stays null; generated equals and hashCode use only
 * these constructor properties.
 */
data class ReEnrollmentEntity(
    @SerializedName("centreid")
    var centreId: String?,
    @SerializedName("centre")
    var centre: String?,
    @SerializedName("parentid")
    var parentId: String?,
    @SerializedName("parent")
    var parent: String?,
    @SerializedName("childfirstname")
    var childFirstName: String?,
    @SerializedName("childsurname")
    var childSurname: String?,
    @SerializedName("childdob")
    var childDob: String?,
    @SerializedName("carerequired")
    var careRequired: String?,
    @SerializedName("monday")
    var monday: String?,
    @SerializedName("tuesday")
    var tuesday: String?,
    @SerializedName("wednesday")
    var wednesday: String?,
    @SerializedName("thursday")
    var thursday: String?,
    @SerializedName("friday")
    var friday: String?,
    @SerializedName("additionalinformation")
    var additionalInformation: String?,
    @SerializedName("year")
    var year: Int?,
    @SerializedName("submitted")
    var submitted: DateEntity?
) : BaseEntity()
