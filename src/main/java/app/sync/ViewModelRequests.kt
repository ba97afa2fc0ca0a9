package app.sync

import app.error.ApiError
import app.error.ApiPayloadError
import app.remote.quadStringCallContinuation
import app.ui.click.toInfoModel
import au.com.dortelio.domain.model.InfoModel
import au.com.dortelio.entity.InfoEntity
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

/**
 * The child's documents (an InfoModel list; null when the request fails, which the screen shows as
 * no documents).
 */
fun ReportRepository2.getChildDocuments(centreId: String, userId: String, token: String, childId: String): Flow<List<InfoModel>?> = flow {
    val handler = api.api
    val result = handler.runSafely { handler.quadStringCallContinuation(centreId, childId, userId, token) }
    emit(if (result is ApiPayloadError) (result.payload as List<InfoEntity>?).orEmpty().map { it.toInfoModel() } else null)
}

/** A page (from offset) of the swap shop's items under filter: a MarketModel list. */
fun ReportRepository2.fetchMarketListings(userId: String, token: String, filter: String, offset: Int): Flow<ApiError> = flow {
    MarketFetcher(ActivityHost(api), filter, token, userId, offset).run(this)
}
