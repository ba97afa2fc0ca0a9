/*
 * Loads one page of related posts for the given children and wraps them, with isReSearch, in a
 * RelatedPostResult. The request object goes under "posts" and is sent through submitJsonPayload.
 * The flow emits a DefaultApiError first, then an error or the payload. The returned list is
 * adjusted before it is emitted: a supplied related post is added if missing, and the post whose
 * id equals associateId is flagged as selected.
 */
package app.sync

import app.remote.submitJsonPayload
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.relatedposts.RelatedPostResult
import au.com.dortelio.domain.model.RelatedPostModel
import au.com.dortelio.entity.MediaEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getRelatedPosts(
    repository: TimeSheetRepository,
    centreId: String?,
    userId: String?,
    token: String?,
    listIds: String?,
    skip: Int,
    addRelated: RelatedPostModel?,
    associateId: String?,
    isReSearch: Boolean
): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val posts = JsonObject()
    posts.addProperty("Skip", skip)
    posts.addProperty("Token", token)
    posts.addProperty("UserId", userId)
    posts.addProperty("ChildrenIds", listIds)
    // Pages are a fixed 20 items, and Skip is the offset. For example, skip 40 asks for items 41
    // to 60.
    posts.addProperty("Limit", 20)
    posts.addProperty("CentreId", centreId)
    val body = JsonObject()
    body.add("posts", posts)
    val target = repository.service
    val response = target.runSafely { target.submitJsonPayload(body) }
    if (response !is ApiPayloadError) {
        // Failures are reported with code 1 rather than the response's own code.
        emit(ApiMessageError(1, response.message, null))
        return@flow
    }
    @Suppress("UNCHECKED_CAST")
    val data = response.data as List<MediaEntity>?
    emit(ApiPayloadError(RelatedPostResult(
        data?.mapTo(ArrayList()) { media ->
            RelatedPostModel(media.id, media.centreId.orEmpty(), media.title.orEmpty(), media.post.orEmpty(), media.date, false)
        }?.apply {
            // Keep the already related post in the list even if the search did not return it.
            addRelated?.let { related ->
                if (none { element -> element.id == related.id })
                    // For example, if the page returns ids a and b and addRelated has id c, the
                    // list becomes a, b, c. The post is appended at the end, not sorted in.
                    add(related)
            }
            // This runs after the append, so an added related post can also be selected.
            this.forEach { relate ->
                if (relate.id == associateId)
                    relate.isSelected = true
            }
        }, isReSearch
    )))
}
