/*
 * Emits a DefaultApiError, starts both loads with async in the given scope, awaits them in order
 * and builds one UserModel per attending user. With a null or empty user list it emits a code-1
 * message error and stops. Otherwise it emits the models sorted by OrderingComparator.
 */
package app.sync

import comparators.ComparatorFactory
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.OrderingComparator
import au.com.dortelio.entity.SleepReportEntity
import au.com.dortelio.entity.SleepReportRecordEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector

// Fetches sleep reports and users in parallel, then attaches the matching sleeps to each attending user
internal suspend fun LoadSleepReportsCoroutine(
    scope: CoroutineScope,
    collector: FlowCollector<ApiError>,
    repository: RosterRepository,
    first: String,
    second: String,
    third: String
) {
    collector.emit(DefaultApiError())
    val sleepReportsJob = scope.async { CurriculumFetch(repository, first, second, third).load() }
    val usersJob = scope.async { LoadRecords(repository, first, second, third)() }
    val sleepReports = sleepReportsJob.await() as ApiError
    val users = usersJob.await() as ApiError

    val userList = users.payload as Collection<UserEntity>?
    if (userList == null || userList.isEmpty()) {
        collector.emit(ApiMessageError(1, "", null))
        return
    }
    // Users who are not attending are dropped, so a list where nobody attends still emits an empty
    // payload rather than the error.
    val attending = userList.filter { it.isAttending }
    val models = ArrayList<UserModel>(attending.size)
    for (user in attending) {
        // find matching sleep report by child id
        val index = (sleepReports.payload as List<SleepReportEntity>?)
            ?.indexOfFirst { it.childId == user.id }
        // A null report payload gives a null index, and a child with no report gives -1; in both
        // cases the user keeps its own sleep value.
        if (index != null && index >= 0) {
            user.sleep = (sleepReports.payload as List<SleepReportEntity>)[index].sleeps
            // sort the sleep records
            val sleep = user.sleep as MutableList<SleepReportRecordEntity>?
            if (sleep != null && sleep.size > 1) {
                // Sorts the list now held by user.sleep in place, before the user is mapped; lists
                // with zero or one record are left as they are.
                sleep.sortWith(ComparatorFactory(10))
            }
        }
        models.add(EntityMapper.mapUser(user))
    }
    collector.emit(ApiPayloadError(models.sortedWith(OrderingComparator(4, PairOperator(1)))))
}
