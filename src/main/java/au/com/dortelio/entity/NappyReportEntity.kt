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
) : BaseReportEntity()
