package app.postdetail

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
        // The mapped result goes to the navigation flow, not to events or results.
        val result = model.handler.mapSuspend(brokerId, id, userId, postId)
        model.emitResult(model.navigation, result)
    }
}
