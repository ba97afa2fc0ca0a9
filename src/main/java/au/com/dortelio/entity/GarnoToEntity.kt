/*
 * Maps one goal record from JSON, holding ten numbered goal texts and ten matching completion
 * flags as separate properties rather than a list. Unannotated properties use their Kotlin names
 * as keys; the rest bind lower-case keys through @SerializedName.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A child goal with up to ten goals and whether each is completed.
 */
class GarnoToEntity : BaseEntity() {

    var title: String? = null

    // The child's name, shown beside the goal's title where goals are picked for a post.
    var child: String? = null

    @SerializedName("startdate")
    var startDate: String? = null

    @SerializedName("enddate")
    var endDate: String? = null

    var status: String? = null

    @SerializedName("initialcomments")
    var initialComments: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    @SerializedName("commentsforparents")
    var commentsForParents: String? = null

    /**
     * goal1 to goal10 are fixed slots; a slot with no text stays null, so code reading them must
     * skip nulls instead of assuming all ten are filled.
     */
    var goal1: String? = null

    var goal2: String? = null

    var goal3: String? = null

    var goal4: String? = null

    var goal5: String? = null

    var goal6: String? = null

    var goal7: String? = null

    var goal8: String? = null

    var goal9: String? = null

    var goal10: String? = null

    /**
     * Nullable Boolean with three states: null when the key is absent, otherwise true or false.
     * Comparing with == true treats an absent flag as not completed.
     */
    @SerializedName("goal1completed")
    var goal1Completed: Boolean? = null

    @SerializedName("goal2completed")
    var goal2Completed: Boolean? = null

    @SerializedName("goal3completed")
    var goal3Completed: Boolean? = null

    @SerializedName("goal4completed")
    var goal4Completed: Boolean? = null

    @SerializedName("goal5completed")
    var goal5Completed: Boolean? = null

    @SerializedName("goal6completed")
    var goal6Completed: Boolean? = null

    @SerializedName("goal7completed")
    var goal7Completed: Boolean? = null

    @SerializedName("goal8completed")
    var goal8Completed: Boolean? = null

    @SerializedName("goal9completed")
    var goal9Completed: Boolean? = null

    @SerializedName("goal10completed")
    var goal10Completed: Boolean? = null

    /**
     * A java.util.Date bound to key date; how the text becomes a Date depends on the Gson instance
     * that parses it.
     */
    var date: Date? = null
}
