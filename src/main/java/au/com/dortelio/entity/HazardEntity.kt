/*
 * Holds one hazard log entry as Gson reads it; every text field and list defaults to null and
 * priority to 0 when its key is absent.
 */
package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * A hazard log entry: the issue, where it is, its solution, progress and priority.
 */
class HazardEntity : BaseEntity() {

    var issue: String? = null

    @SerializedName("duedate")
    var dueDate: String? = null

    var location: String? = null

    /**
     * The JSON key comments fills description, so the name differs between the payload and the
     * code.
     */
    @SerializedName("comments")
    var description: String? = null

    var solution: String? = null

    @SerializedName("progressnotes")
    var progressNotes: String? = null

    var status: String? = null

    @SerializedName("mediaurl")
    var mediaUrl: String? = null

    var staff: String? = null

    /**
     * Int read from key prioritylevel; 0 when missing.
     */
    @SerializedName("prioritylevel")
    var priority: Int = 0

    @SerializedName("dateadded")
    var dateAdded: DateEntity? = null

    @SerializedName("teammembers")
    var teamMembers: List<String>? = null
}
