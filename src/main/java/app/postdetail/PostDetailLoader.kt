package app.postdetail

import app.error.ChildcareApi
import app.ui.emitResult
import au.com.dortelio.ui.postdetails.PostDetailViewModel

class PostDetailLoader(
    val model: PostDetailViewModel,
    val brokerId: String,
    val id: String,
    val userId: String,
    val postId: String
) {
    suspend fun load() {
        // The post related to postId (media/getrelatedposts: centre, user, token, post); the result
        // goes to the navigation flow, not to events or results.
        val api = model.dataSource.api
        val result = api.runSafely { (api.target as ChildcareApi).getRelatedMediaPosts(brokerId, id, userId, postId) }
        model.emitResult(model.navigation, result)
    }
}
