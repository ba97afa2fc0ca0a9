/*
 * The leaving flag picks the request: leaving sends the date range but not the note, and
 * attendance sends the note but not the dates.
 */
package app.sync

suspend fun ParentRepository.submitChildRequest(
    userId: String,
    token: String,
    centreId: String,
    childId: String,
    fromDate: Int,
    toDate: Int,
    note: String,
    leaving: Boolean,
) = when {
    leaving -> api.requestChildLeaving(userId, token, centreId, childId, fromDate, toDate)
    else -> api.requestChildAttendance(userId, token, centreId, childId, note)
}
