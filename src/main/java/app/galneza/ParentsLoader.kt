package app.galneza

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.media.upload.ApiClient
import app.remote.quadStringRequestB
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Fetches the parents of the child and emits them as user models (an empty list when there are
 * none), after the loading state.
 */
suspend fun FlowCollector<ApiError>.parentsLoader(
    client: ApiClient,
    childId: String,
    centreId: String,
    userId: String,
    token: String
) {
    emit(DefaultApiError())
    val api = client.api
    when (val response = api.runSafely { quadStringRequestB(api, childId, centreId, userId, token) }) {
        is ApiPayloadError -> emit(
            ApiPayloadError(
                (response.payload as List<UserEntity>?).orEmpty().map { EntityMapper.toUserModel(it) }
            )
        )

        else -> emit(ApiMessageError(response.code, response.message))
    }
}
