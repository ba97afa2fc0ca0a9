/*
 * Holds one staff reflection as the JSON deserializer fills it: free text, a type, staff and
 * manager feedback, a draft flag, and separate name and id lists for each kind of tag.
 * SerializedName maps the server's all-lowercase keys onto camel-case properties, and fields
 * without it use their own names as keys.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A staff reflection with its tags (NQS, theorists, outcomes) and the team members it names.
 */
class ReflectionEntity : BaseEntity() {

    var title: String? = null

    var reflection: String? = null

    @SerializedName("reflectiontype")
    var reflectionType: String? = null

    var notes: String? = null

    @SerializedName("mediaurls")
    var mediaUrls: String? = null

    @SerializedName("staffid")
    var staffId: String? = null

    @SerializedName("managersfeedback")
    var managersFeedback: String? = null

    var staff: String? = null

    /**
     * A non-null Boolean whose initializer gives false when the reply has no draft key.
     */
    var draft: Boolean = false

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    var nqs: List<String>? = null

    @SerializedName("nqsid")
    var nqsId: List<String>? = null

    var theorists: List<String>? = null

    @SerializedName("theoristsid")
    var theoristsId: List<String>? = null

    @SerializedName("mtopoutcomes")
    var mtopOutcomes: List<String>? = null

    @SerializedName("mtopoutcomesid")
    var mtopOutcomesId: List<String>? = null

    @SerializedName("teammembers")
    var teamMembers: List<String>? = null

    @SerializedName("outcomeids")
    var outcomeIds: List<String>? = null

    @SerializedName("kindyoutcomes")
    var kindyOutcomes: List<String>? = null

    @SerializedName("aboriginalway")
    var aboriginalWay: List<String>? = null

    var outcomes: List<String>? = null
}
