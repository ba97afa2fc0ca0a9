package remote

import app.bridge.MultiTargetHandler
import app.remote.fetchWithThreeStrings
import retrofit2.Response

/**
 * The request for the centre's staff locations (staff/location), as a block runSafely runs: each
 * UserEntity's roomId is the room the staff member is in.
 */
class ItemsPayload(
    private val api: MultiTargetHandler,
    private val centreId: String,
    private val userId: String,
    private val token: String
) : suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> = api.fetchWithThreeStrings(centreId, userId, token)
}
