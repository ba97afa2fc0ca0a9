package app.sync

import app.error.ApiPayloadError
import app.remote.StringCallStepSeven
import au.com.dortelio.domain.model.PostModel
import au.com.dortelio.entity.GarnoToEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs on the IO dispatcher; only the children IDs are taken from model: the goals of each tagged
 * child (children/goals, one call a child; a failed call adds nothing).
 */
suspend fun ReportRepository3.postSubmit(model: PostModel, userId: String, token: String, postId: String) =
    withContext(Dispatchers.IO) {
        val handler = api.api
        model.childrenIds.flatMap { childId ->
            val result = handler.runSafely { handler.StringCallStepSeven(userId, token, postId, childId) }
            (if (result is ApiPayloadError) result.payload as List<GarnoToEntity>? else null).orEmpty()
        }
    }
