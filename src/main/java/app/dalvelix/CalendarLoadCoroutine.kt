/*
 * Turns each diary entry into a calendar model with its title, description, start and end times.
 * It then hands the whole list to the calendar view model's updateEvents.
 */
package app.dalvelix

import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.DiaryModel

fun DalveLixFragment.calendarLoadCoroutine(diaries: List<DiaryModel>) {
    val models = diaries.map {
        CalendarModel().copy(
            title = it.title,
            description = it.description,
            startDate = it.startDateTime,
            endDate = it.endDateTime
        )
    }
    calendarViewModel.updateEvents(-1, models)
}
