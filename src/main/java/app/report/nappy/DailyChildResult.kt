/*
 * Carries a child list, which may be null, and whether it is an update.
 */
package app.report.nappy

data class DailyChildResult(
    val child: ArrayList<*>?,
    val isUpdate: Boolean
)
