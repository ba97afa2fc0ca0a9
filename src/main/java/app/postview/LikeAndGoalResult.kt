/*
 * Holds a post together with an optional list of UserModel entries and an optional list of
 * GarnoToModel entries.
 */
package app.postview

import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.domain.model.UserModel

data class LikeAndGoalResult (
        val post: PostModel,
        val likes: List<UserModel>?,
        val goals: ArrayList<GarnoToModel>?
)
