/*
 * Holds the centre's quality improvement plan as Gson reads it. Each of the seven quality areas
 * has three parallel properties: a strengths string, a list of QA entries and a list of
 * MediaEntity images, bound to keys built from qa1 to qa7. exceedingThemes reuses the QA type.
 * Every property is nullable, so an area with no entries reads as null rather than as an empty
 * list.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * The centre's quality improvement plan: strengths and the improvement entries (QA) of each of
 * the seven quality areas, with their images.
 */
class QipEntity : BaseEntity() {

    @SerializedName("qippdf")
    var qipPdf: String? = null

    var centre: String? = null

    @SerializedName("additionalinfo")
    var additionalInfo: String? = null

    @SerializedName("childrengrouped")
    var childrenGrouped: String? = null

    @SerializedName("responsibleperson")
    var responsiblePerson: String? = null

    var nos: String? = null

    var statement: String? = null

    @SerializedName("qa1strengths")
    var qa1Strengths: String? = null

    @SerializedName("qa2strengths")
    var qa2Strengths: String? = null

    @SerializedName("qa3strengths")
    var qa3Strengths: String? = null

    @SerializedName("qa4strengths")
    var qa4Strengths: String? = null

    @SerializedName("qa5strengths")
    var qa5Strengths: String? = null

    @SerializedName("qa6strengths")
    var qa6Strengths: String? = null

    @SerializedName("qa7strengths")
    var qa7Strengths: String? = null

    /**
     * qa1 to qa7 are separate properties, not an indexed collection, so code that walks every area
     * has to name each one.
     */
    var qa1: List<QA>? = null

    var qa2: List<QA>? = null

    var qa3: List<QA>? = null

    var qa4: List<QA>? = null

    var qa5: List<QA>? = null

    var qa6: List<QA>? = null

    var qa7: List<QA>? = null

    /**
     * Themes reuse the QA type, so they carry whatever the payload sends under the same keys.
     */
    @SerializedName("exceedingthemes")
    var exceedingThemes: List<QA>? = null

    /**
     * Images for each area come as MediaEntity items, the same type as timeline posts.
     */
    @SerializedName("qa1images")
    var qa1Images: List<MediaEntity>? = null

    @SerializedName("qa2images")
    var qa2Images: List<MediaEntity>? = null

    @SerializedName("qa3images")
    var qa3Images: List<MediaEntity>? = null

    @SerializedName("qa4images")
    var qa4Images: List<MediaEntity>? = null

    @SerializedName("qa5images")
    var qa5Images: List<MediaEntity>? = null

    @SerializedName("qa6images")
    var qa6Images: List<MediaEntity>? = null

    @SerializedName("qa7images")
    var qa7Images: List<MediaEntity>? = null

    /**
     * A DateEntity rather than a string.
     */
    @SerializedName("lastupdated")
    var lastUpdated: DateEntity? = null

    /**
     * One improvement entry of a quality area.
     */
    class QA : BaseEntity() {
        /**
         * Every QA field is a nullable string, priority and byWhen included, so no ordering or
         * date parsing happens here.
         */
        var standard: String? = null
        var shaped: String? = null
        var embedded: String? = null
        var informed: String? = null

        @SerializedName("identifiedissue")
        var identifiedIssue: String? = null

        @SerializedName("outcomeorgoal")
        var outcomeOrGoal: String? = null
        var priority: String? = null
        var steps: String? = null

        @SerializedName("successmeasure")
        var successMeasure: String? = null

        @SerializedName("bywhen")
        var byWhen: String? = null
        var progress: String? = null
    }
}
