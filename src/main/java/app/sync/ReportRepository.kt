package app.sync

import app.media.upload.ApiClient

/**
 * The report-side repository: the API client its loaders send their requests with (api, also
 * reached as apiClient and service).
 */
class ReportRepository(val api: ApiClient) {
    val apiClient: ApiClient get() = api
    val service: ApiClient get() = api
}
