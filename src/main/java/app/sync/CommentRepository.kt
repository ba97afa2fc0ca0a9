package app.sync

import app.media.upload.ApiClient

/** The comments, diary and checklist repository: the API client of its loaders (api, also apiClient). */
class CommentRepository(val api: ApiClient) {
    val apiClient: ApiClient get() = api
}
