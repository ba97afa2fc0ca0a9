/*
 * Fetches a centre's users, sorts them and marks those already in usersList as checked. It emits a
 * DefaultApiError, then one ApiPayloadError holding the list.
 */
package app.sync

import app.error.ApiPayloadError
import app.error.DefaultApiError
import comparators.ComparatorFactory
import app.wrapper.DelegatingWrapper
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class UserListSyncCoroutine(
    private val app: DelegatingWrapper,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val usersList: List<UserModel>?,
) {

    suspend fun run(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())
        val repo = app.target as TimeSheetRepository
        // first takes only the first emission of fetchRecords and throws if that flow completes
        // without emitting.
        val selectedUsers = repo.fetchRecords(centreId, userId, token).first()

        if (selectedUsers is ApiPayloadError) {
            (selectedUsers.payload as ArrayList<UserModel>?)?.let {
                // Sorting is skipped for lists of zero or one user; the list is sorted in place.
                if (it.size > 1) {
                    it.sortWith(ComparatorFactory.title1())
                }

                // Flag the first fetched user matching each already selected user
                if (!usersList.isNullOrEmpty()) {
                    usersList.forEach { entity ->
                        for (users in it) {
                            if (entity.userId == users.id) {
                                users.isChecked = true
                                break
                            }
                        }
                    }
                }
                collector.emit(ApiPayloadError(it)); return
            }
        }

        // Reached when the fetch gave no ApiPayloadError or a null payload; the collector then
        // gets an empty list rather than an error.
        collector.emit(ApiPayloadError(ArrayList<UserModel>()))
    }
}
