package app.sync

import au.com.dortelio.entity.UserEntity
import au.com.dortelio.domain.model.UserModel
import app.ui.click.EntityMapper
import app.remote.RemoveItemJob
import app.error.ApiPayloadError
import kotlinx.coroutines.flow.filter
import app.store.MultiTypeHolder
import app.error.DefaultApiError
import app.error.ApiError
import app.error.ApiOutcome
import app.error.Loading
import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ParentRepository(val api: ApiClient) {

    /** The API client, under the name the book lookup reads. */
    val apiClient: ApiClient get() = api

    /**
     * Loads the parent's account (the parent details of uid); null centreId or token are sent as
     * empty path segments.
     */
    fun loadParent(centreId: String?, uid: String, token: String?): Flow<ApiOutcome<UserModel>> {
        return flow<ApiOutcome<UserModel>> {
            emit(Loading())
            // The runSafely outcome is emitted after Loading, a success carrying the parent as a
            // UserModel. flowOn moves the request onto the IO dispatcher.
            val result = api.api.runSafely { RemoveItemJob(api.api, centreId.orEmpty(), uid, token.orEmpty()).execute() }
            emit(
                if (result is ApiPayloadError) {
                    ApiPayloadError((result.payload as List<*>?)?.firstOrNull()?.let { EntityMapper.toUserModel(it as UserEntity) })
                } else result
            )
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Loads the centre config (ConfigLoadCoroutine, saving it to the preferences) and emits its
     * outcome: the config payload, or the message errors; the loading state is not passed on.
     */
    fun loadConfig(centreId: String, userId: String, token: String): Flow<ApiError> {
        return flow<ApiError> {
            ConfigLoadCoroutine(MultiTypeHolder(6, api, this@ParentRepository, false), centreId, true, userId, token)
        }.filter { it !is DefaultApiError }.flowOn(Dispatchers.IO)
    }
}
