package au.com.dortelio.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a report lacking "nappychanges" gives a null list, not an empty one.
 */
data class NappyReportEntity(
    @SerializedName("nappies")
    var nappies: Boolean?,
    @SerializedName("nappyrashcream")
    var nappyRashCream: Boolean?,
    @SerializedName("nappytype")
    var nappyType: String?,
    @SerializedName("nappychanges")
    var nappyChanges: List<NappyReportRecordEntity>?
) : BaseReportEntity() {
    // The keys the nappy detail list is ordered by: authorisation number, then creation time,
    // with RM reports first.
    @SerializedName("authorizednumber")
    var authorizedNumber: Int = 0
    @SerializedName("datecreated")
    var dateCreated: Long = 0L
    @SerializedName("isrm")
    var isRM: Boolean = false
}
