package app.postdetail

import au.com.dortelio.domain.model.PostModel

/**
 * A post loaded for the detail screen (PostDetailObserver mode 2): the post, or null when it no
 * longer exists, and whether the load follows a comment just added (the list is then refilled in
 * place).
 */
data class PostDetailResult(
    val post: PostModel?,
    val newCommentAdded: Boolean
)
