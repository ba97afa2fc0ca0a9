/*
 * Cancellation status paired with its attendance date, which NorroTiaCallback kind 1 reads.
 */
package app.norrotia.listeners

data class CancelBookingResult(val result: String, val attendanceDate: String)
