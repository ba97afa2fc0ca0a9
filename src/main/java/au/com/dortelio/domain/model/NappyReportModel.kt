/*
 * Holds a nappy report's flags, nappy type and change records, all defaulted.
 */
package au.com.dortelio.domain.model

data class NappyReportModel(
    var nappies: Boolean = false,
    var nappyRashCream: Boolean = false,
    var nappyType: String = "",
    var nappyChanges: List<NappyReportRecordModel> = listOf()
) : BaseReportModel()
