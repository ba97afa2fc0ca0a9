package app.postview

import au.com.dortelio.domain.model.LikeModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.PostVoteModel

/**
 * Groups a post with its likes and goals; either list may be null.
 */
data class LikeAndGoalResult (
        val post: PostModel,
        val likes: List<LikeModel>?,
        val goals: ArrayList<PostVoteModel>?
)
