package app.sync

import app.bridge.MultiTargetHandler
import app.error.ApiError
import app.remote.FourStringCall

class CurriculumFetch(
    private val repo: RosterRepository,
    private val token: String,
    private val centreId: String,
    private val userId: String
) {
    suspend fun load(): ApiError {
        val target = repo.api.target as MultiTargetHandler
        // Always requests "all". The raw response is returned without a leading DefaultApiError.
        return target.runSafely(FourStringCall(target, token, centreId, userId, "all"))
    }
}
