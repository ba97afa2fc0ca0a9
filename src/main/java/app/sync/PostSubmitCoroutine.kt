package app.sync

import au.com.dortelio.domain.model.PostModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher; only the children IDs are taken from model.
 */
suspend fun ReportRepository3.postSubmit(model: PostModel, userId: String, token: String, postId: String) =
    withContext(Dispatchers.IO) { source.submitPost(userId, token, postId, model.childrenIds) }
