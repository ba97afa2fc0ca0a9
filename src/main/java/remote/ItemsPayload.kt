package remote

import api.ApiResponse
import app.bridge.MultiTargetHandler
import app.remote.fetchWithThreeStrings

/**
 * The request for the centre's staff locations (staff/location), as a block runSafely runs: each
 * UserEntity's roomId is the room the staff member is in.
 */
class ItemsPayload(
    private val api: MultiTargetHandler,
    private val centreId: String,
    private val userId: String,
    private val token: String
) : suspend () -> ApiResponse {
    override suspend fun invoke(): ApiResponse = api.fetchWithThreeStrings(centreId, userId, token)
}
