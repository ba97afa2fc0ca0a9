/*
 * Loads the untagged children of a centre into a NotTaggedViewModel: a flow on the IO dispatcher
 * emits a DefaultApiError, then either the mapped users or a message error, and NotTaggedCollector
 * applies each value to the view model.
 */
package app.nottagged

import androidx.lifecycle.viewModelScope
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.callGetUntaggedUsers
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import au.com.dortelio.ui.nottagged.NotTaggedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** Loads the centre's children with whether each is tagged in posts (media/nottagged) into state. */
fun NotTaggedViewModel.initialize(centreId: String, userId: String, tokenId: String) {
    // Launched in viewModelScope, so collection stops when the view model is cleared.
    flow<ApiError> {
        emit(DefaultApiError())
        val api = rosterRepository.api
        // A null payload stays null after the cast; otherwise each UserEntity goes through
        // EntityMapper.toUserModel, and any other result is reduced to its code and message.
        when (val result = api.runSafely { api.callGetUntaggedUsers(centreId, userId, tokenId) }) {
            is ApiPayloadError -> emit(ApiPayloadError((result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) }))
            else -> emit(ApiMessageError(result.code, result.message))
        }
    }.flowOn(Dispatchers.IO)
        .onEach { NotTaggedCollector(it, this) }
        .launchIn(viewModelScope)
}
