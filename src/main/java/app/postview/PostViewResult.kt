/*
 * Carries the outcome of loading a post, with an optional poll result and a pin flag defaulting to
 * false.
 */
package app.postview

import au.com.dortelio.domain.model.PollResultModel
import au.com.dortelio.domain.model.PostModel

data class PostViewResult(
    val success: Boolean,
    val post: PostModel,
    val poll: PollResultModel? = null,
    val isPinned: Boolean = false
)
