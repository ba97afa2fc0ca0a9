/*
 * Fetches a list of strings for a user, token and centre and strips one restricted entry depending
 * on the stored user type. After an initial DefaultApiError, it emits the result, or the failure's
 * code and message.
 */
package app.sync

import app.remote.StringCallStepSeventeen
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.FlowCollector

internal class FetchFilteredListCoroutine(
    private val repository: ApiRepository,
    private val userId: String,
    private val authToken: String,
    private val centreId: String,
) {

    suspend operator fun invoke(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())

        val service = repository.services.api

        // getLibraryCategories takes the user, the token and the centre, in that order.
        when (val result = service.runSafely { service.StringCallStepSeventeen(userId, authToken, centreId) }) {
            is ApiPayloadError -> {
                // The "Staff Only" entry is removed for parents and for users without a stored type.
                val list: List<String> = result.payload as List<String>? ?: ArrayList()
                if (list.isNotEmpty()) {
                    // Only the first matching entry is removed; the break stops the scan right
                    // after removeAt, so the shifted indices are never read.
                    for (i in list.indices) {
                        if (list[i] == "Staff Only") {
                            // Missing preferences and a missing key both give an empty type, which
                            // counts as removable.
                            val userType = AppHelper.prefs?.getString("pref_user_type", "") ?: ""
                            if (userType.isEmpty() || userType.equals("parent", ignoreCase = true)) {
                                (list as MutableList<String>).removeAt(i)
                                break
                            }
                        }
                    }
                }
                // A null payload is emitted as an empty list.
                scope.emit(ApiPayloadError(list))
            }
            else -> scope.emit(ApiMessageError(result.code, result.message))
        }
    }
}
