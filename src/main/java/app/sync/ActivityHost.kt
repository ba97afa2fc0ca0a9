package app.sync

import app.media.upload.ApiClient

/** The API client an activity's loaders send their requests with (apiClient, also client and api). */
class ActivityHost(val apiClient: ApiClient) {
    val client: ApiClient get() = apiClient
    val api: ApiClient get() = apiClient
}
