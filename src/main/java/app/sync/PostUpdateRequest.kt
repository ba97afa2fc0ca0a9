/*
 * Fetches an update for one post by its id and the token through runSafely, and returns that
 * result directly.
 */
package app.sync

import app.remote.pairStringFetchContinuation
import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PostUpdateRequest(
    repository: CommentRepository,
    token: String,
    post: PostModel
) = repository.api.api.let { h -> h.runSafely { h.pairStringFetchContinuation(post.id, token) } }
