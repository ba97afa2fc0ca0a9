/*
 * Fetches the rooms of a centre for a date through DeleteEntry and emits them as room models to a
 * flow collector, optionally led by an "All" entry. The class implements a suspend function type
 * taking a FlowCollector, so an instance can be passed directly as a flow block. invoke forwards
 * to fetch, which emits a DefaultApiError first. It then emits either the room list in an
 * ApiPayloadError or an ApiMessageError.
 */
package app.sync

import app.remote.DeleteEntry
import okhttp3.ResponseBody
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppUtils
import app.ui.click.toRoomModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.entity.RoomEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class RoomsFetcher(
    private val repository: RoomRepositoryImpl,
    private val authToken: String,
    private val centreId: String,
    private val date: String,
    private val includeAll: Boolean,
) : suspend (FlowCollector<Any?>) -> Unit {

    /** The block ReportRepository3.syncReports runs: the rooms of centreId for userId. */
    constructor(repository: ReportRepository3, centreId: String, userId: String, token: String, includeAll: Boolean, continuation: Any?) :
        this(RoomRepositoryImpl(repository.api), token, centreId, userId, includeAll)

    /**
     * Passing a FlowCollector<Any?> to fetch compiles because FlowCollector is contravariant in
     * its type parameter.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = fetch(collector)

    suspend fun fetch(scope: FlowCollector<Any>) {
        scope.emit(DefaultApiError())

        val apiService = repository.api.api
        val stringCall = apiService.runSafely { DeleteEntry(apiService, centreId, date, authToken)() }

        if (stringCall is ApiPayloadError) {
            val responseString = (stringCall.payload as ResponseBody?)?.string()
            if (AppUtils.isValidResponse(responseString)) {
                // A null Gson result falls back to a new empty ArrayList, which stays mutable for
                // the insert below.
                scope.emit(
                    ApiPayloadError(
                        (
                            Gson().fromJson<ArrayList<RoomEntity>>(
                                responseString,
                                RoomListToken().type
                            )?.map { it.toRoomModel() } as MutableList<RoomModel>? ?: arrayListOf()
                        ).also {
                            if (includeAll) {
                                // The added entry has an empty id and goes to index 0, so two
                                // parsed rooms become All, room1, room2; with nothing parsed, the
                                // list holds just All.
                                it.add(0, RoomModel().copy(id = "", roomName = "All"))
                            }
                        }
                    )
                )

            } else {
                scope.emit(ApiMessageError(2, null, StringResources.invalid_user))
            }
        } else {
            scope.emit(ApiMessageError(1, stringCall.message, null))
        }
    }
}
