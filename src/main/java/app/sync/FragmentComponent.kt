package app.sync

import app.media.upload.ApiClient

/** The API client a fragment's loaders send their requests with (apiClient, also client and api). */
class FragmentComponent(val apiClient: ApiClient) {
    val client: ApiClient get() = apiClient
    val api: ApiClient get() = apiClient
}
