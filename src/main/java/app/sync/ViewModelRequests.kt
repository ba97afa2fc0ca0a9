package app.sync

import app.error.ApiError
import app.media.upload.ApiClient
import au.com.dortelio.domain.model.BookingRoomModel
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * Requests the view models send to the repositories they hold, each run by the data layer's job for
 * it: a loading state, then the job's result or the error.
 */

/** The staff reflections of the centre (a ReflectionModel list). */
fun AttendanceRepository.fetchReflections(centreId: String, userId: String, token: String): Flow<Any> = flow {
    ReflectionFetchCoroutine(NappyRepository(ApiClient(api)), centreId, userId, token)(this)
}

/** Answers the event's RSVP for the user (attending, with the number of people coming). */
fun ServiceHolder.updateEventRsvp(
    centreId: String,
    userId: String,
    token: String,
    firstName: String,
    surname: String,
    attending: String,
    eventId: String,
    peopleAttending: Int
): Flow<ApiError> = flow {
    with(EventRsvpSender(this@updateEventRsvp, centreId, userId, token, firstName, surname, attending, eventId, peopleAttending)) {
        invoke()
    }
}

/** Books the child into the rooms of list (the child's attendance). */
fun ReportRepository3.addAttendance(
    centreId: String,
    centreName: String,
    userId: String,
    token: String,
    childId: String,
    list: List<BookingRoomModel>?
): Flow<ApiError> = flow {
    addAttendanceCoroutine(this@addAttendance, centreId, centreName, userId, token, childId, list)
}

/** The re-enrolments submitted for year (a ReEnrollmentModel list). */
fun ApiRepository.getSubmittedReEnrolments(centreId: String, userId: String, token: String, year: String): Flow<Any?> = flow {
    ReEnrollmentLoader(this@getSubmittedReEnrolments, centreId, userId, token, year)(this)
}

/** The roster of the week starting at weekStarting, as seven day groups from startCal's day. */
fun RosterRepository.fetchWeek(
    centreId: String,
    userId: String,
    token: String,
    weekStarting: String,
    startCal: Calendar
): Flow<ApiError> = flow {
    fetchRosterWeek(centreId, userId, token, weekStarting, startCal, this)
}
