package app.sync

import app.error.ApiError
import app.remote.PagedEntryFetcher
import app.remote.WeeklyVacanciesContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * A room's vacancies per day, as the call's result (a list of DayAvailabilityEntity or the error):
 * for the month of year/month (bookings/vacancy/monthly) when byMonth is set, else for the week
 * starting at weekStarting (bookings/vacancy).
 */
class FetchDayAvailabilityJob(
    private val year: Int,
    private val month: Int,
    private val repository: CasualDetailUseCase,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val roomId: String,
    private val weekStarting: String,
    private val byMonth: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope): ApiError {
        val api = repository.api.api
        return api.runSafely {
            if (byMonth) PagedEntryFetcher(api, centreId, userId, token, roomId, year, month).fetch()
            else WeeklyVacanciesContinuation(api, centreId, userId, token, roomId, weekStarting)()
        }
    }
}
