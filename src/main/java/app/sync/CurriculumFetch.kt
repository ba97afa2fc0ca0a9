/*
 * Runs fourStringCall through runSafely on the roster repository's api, with the token, centre,
 * user and the fixed "all" argument, and returns its ApiError unchanged.
 */
package app.sync

import app.remote.fourStringCall
import app.bridge.MultiTargetHandler
import app.error.ApiError

class CurriculumFetch(
    private val repo: RosterRepository,
    private val token: String,
    private val centreId: String,
    private val userId: String
) {
    suspend fun load(): ApiError {
        val target = repo.api
        return target.runSafely { fourStringCall(target, token, centreId, userId, "all") }
    }
}
