package app.sync

import app.error.ApiError
import remote.ItemsPayload

/**
 * Runs [ItemsPayload] with the given values through the API client.
 */
internal suspend fun FragmentComponent.dataSyncLoader(
    url: String,
    service: String,
    t: String
): ApiError {
    val api = apiClient.api
    // The result is returned as is, with no loading state emitted.
    return api.runSafely(
        ItemsPayload(api, url, service, t)
    )
}
