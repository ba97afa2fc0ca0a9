/*
 * Matches entries with the same room id and attendance date as the given model, whichever kind is
 * used. Kotlin == treats two nulls as equal, so two entries both lacking norroTia match.
 */
package app.norrotia.listeners

import au.com.dortelio.domain.model.DayAvailabilityModel

class SameSlotPredicate(private val model: DayAvailabilityModel, private val kind: Int) : (DayAvailabilityModel) -> Boolean {
    override fun invoke(it: DayAvailabilityModel): Boolean {
        val model = model
        val matches = when (kind) {
            0 -> it.norroTia?.roomId == model.norroTia?.roomId && it.norroTia?.attendanceDate == model.norroTia?.attendanceDate
            else -> it.norroTia?.roomId == model.norroTia?.roomId && it.norroTia?.attendanceDate == model.norroTia?.attendanceDate
        }
        return matches
    }
}
