/*
 * Exposes two loaders as cold flows that run nothing until collected. Each loader builds a request
 * object from this repository and its arguments, then invokes it with the flow's collector so the
 * request can emit into the flow. Upstream work is moved to the IO dispatcher.
 */
package app.sync

import app.media.upload.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ApiRepository(val services: ApiClient) {

    /** The API client, under the name the loaders reach it by. */
    val api: ApiClient get() = services

    /**
     * Each collection builds a new request, so collecting the flow twice repeats the call.
     */
    fun fetchCentreData(centreId: String?, token: String?, userId: String?) = flow<Any?> {
        CentreDataRequest(this@ApiRepository, centreId, token, userId)(this)
    }.flowOn(Dispatchers.IO)

    fun fetchRoomData(
        centreId: String?,
        token: String?,
        userId: String?,
        childId: String,
        roomId: String,
        date: String?
    ) = flow<Any?> {
        RoomDataRequest(
            this@ApiRepository,
            centreId,
            token,
            userId,
            childId,
            roomId,
            date
        )(this)
    }.flowOn(Dispatchers.IO)
}
