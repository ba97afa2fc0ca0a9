/*
 * Fetches the user records for userId at centreId through RemoveItemJob and emits the first one as
 * a UserModel. A DefaultApiError is emitted before the request. Any non-payload result is emitted
 * again as an ApiMessageError that keeps its code and message.
 */
package app.sync

import app.remote.RemoveItemJob

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.ui.click.toUserModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

class LoadUserModel(
    private val repository: ParentRepository,
    private val token: String,
    private val userId: String,
    private val centreId: String
){
    suspend operator fun invoke(fc: FlowCollector<ApiError>) {
        fc.emit(DefaultApiError())
        when (val apiError =
            repository.api.api.let { h -> h.runSafely { RemoveItemJob(h, centreId, userId, token).execute() } }) {
            is ApiPayloadError -> {
                // Only the first UserEntity is converted, and any further entries are ignored. A
                // null or empty payload emits a payload of null.
                fc.emit(ApiPayloadError(
                    if (!(apiError.payload as Collection<*>?).isNullOrEmpty())
                        (apiError.payload as List<UserEntity>)[0].toUserModel()
                    else null
                ))
            }

            else -> fc.emit(ApiMessageError(apiError.code, apiError.message))
        }
    }
}
