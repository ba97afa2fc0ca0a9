/*
 * Loads the injury record for a centre, location, image and id as a flow. It emits a loading
 * state, then either the mapped model or an error that carries the response code and message.
 */
package app.sync

import app.remote.StringCallStepEight
import au.com.dortelio.entity.InjuryEntity
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.FlowCollector
import app.ui.click.EntityMapper

/**
 * Fetches the injuries and emits the first one as an injury model, or null when there is none.
 */
internal suspend fun FlowCollector<ApiError>.injuryLoader(
    apiInterface: FragmentComponent,
    centreId: String,
    id: String,
    location: String,
    image: String
) {
    emit(DefaultApiError())
    val api = apiInterface.apiClient.api
    when (val apiResponse =
        api.runSafely { api.StringCallStepEight(centreId, location, image, id) }) {
        is ApiPayloadError -> {
            emit(
                ApiPayloadError(
                    if ((apiResponse.payload as Collection<*>?)?.isNotEmpty() == true) {
                        // Only the first entry is mapped, and any further injuries are dropped.
                        EntityMapper.toInjuryModel((apiResponse.payload as List<InjuryEntity>)[0])
                    } else {
                        null
                    }
                )
            )
        }

        else -> emit(ApiMessageError(apiResponse.code, apiResponse.message))
    }
}
