package app.sync

import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ApiRepository(val services: ApiClient) {

    /**
     * Nothing runs until collection starts, and the request runs on Dispatchers.IO whatever the
     * collector's context.
     */
    fun fetchCentreData(centreId: String?, token: String?, userId: String?) = flow {
        CentreDataRequest(this@ApiRepository, centreId, token, userId)
    }.flowOn(Dispatchers.IO)

    /**
     * Only childId and roomId must be non-null here.
     */
    fun fetchRoomData(
        centreId: String?,
        token: String?,
        userId: String?,
        childId: String,
        roomId: String,
        date: String?
    ) = flow {
        RoomDataRequest(
            repository = this@ApiRepository,
            centreId = centreId,
            token = token,
            userId = userId,
            childId = childId,
            roomId = roomId,
            date = date
        )
    }.flowOn(Dispatchers.IO)
}
