/*
 * Holds one developmental summary as Gson fills it from JSON: each @SerializedName binds a
 * lower-case key, and unannotated properties use their own names as keys. The class has a
 * no-argument constructor, so a key missing from the payload leaves the declared default: null for
 * text and lists, false for the outcome flags.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A child's developmental summary: the educators' notes, the learning outcome flags (lo11 to
 * lo55) with a note per outcome, milestones and the child's goals.
 */
class BranoTorEntity : BaseEntity() {

    var staff: String? = null

    @SerializedName("childid")
    var childId: String? = null

    @SerializedName("childname")
    var childName: String? = null

    var age: String? = null

    var room: String? = null

    var period: String? = null

    @SerializedName("summarydate")
    var summaryDate: String? = null

    var experiences: String? = null

    var friends: String? = null

    @SerializedName("educatorsnotes")
    var educatorsNotes: String? = null

    @SerializedName("leadersnotes")
    var leadersNotes: String? = null

    var goals: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    /**
     * Nineteen outcome flags follow, numbered by two digits; the first digit runs from 1 to 5, and
     * the second counts 4, 4, 2, 4 and 5 flags per group.
     */
    var lo11: Boolean = false

    var lo12: Boolean = false

    var lo13: Boolean = false

    var lo14: Boolean = false

    var lo21: Boolean = false

    var lo22: Boolean = false

    var lo23: Boolean = false

    var lo24: Boolean = false

    var lo31: Boolean = false

    var lo32: Boolean = false

    var lo41: Boolean = false

    var lo42: Boolean = false

    var lo43: Boolean = false

    var lo44: Boolean = false

    var lo51: Boolean = false

    var lo52: Boolean = false

    var lo53: Boolean = false

    var lo54: Boolean = false

    var lo55: Boolean = false

    /**
     * Five free-text notes, note1 to note5; nothing in this class ties a note to a group of flags.
     */
    var note1: String? = null

    var note2: String? = null

    var note3: String? = null

    var note4: String? = null

    var note5: String? = null

    /**
     * Bound to key devmilestones; the Kotlin name keeps its own casing, devmileStones.
     */
    @SerializedName("devmilestones")
    var devmileStones: List<String>? = null

    /**
     * Each goal is a nested GarnoTo object, not a plain string as in MediaEntity.childrenGoals.
     */
    @SerializedName("childrengoals")
    var childrenGoals: List<GarnoTo>? = null

    /**
     * A goal of the child as the summary names it.
     */
    class GarnoTo : BaseEntity() {
        /**
         * Unlike the outer class these are non-null vals; Gson still writes them by reflection
         * when their keys are present.
         */
        @SerializedName("garnotoid")
        val garnoToId: String = ""
        val title: String = ""
    }
}
