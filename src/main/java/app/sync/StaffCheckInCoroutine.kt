/*
 * Checks a staff member in with their pin, optionally for a room, and emits the result to a flow
 * collector. After an initial DefaultApiError, the request goes through runSafely. A successful
 * payload is copied into a CheckInResultModel, and any other result becomes an ApiMessageError
 * with its code and message.
 */
package app.sync

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.model.CheckInResultModel
import au.com.dortelio.entity.CheckInResultEntity
import app.remote.JsonCallStepFive
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Checks a staff member in with their pin.
 */
internal class StaffCheckInCoroutine(
    private val repository: ServiceHolder,
    private val pin: String,
    private val staffId: String,
    private val token: String,
    private val centreId: String,
    private val roomId: String?,
    private val room: String?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())

        val remote = repository.api.remote
        when (
            val res = remote.runSafely {
remote.JsonCallStepFive(JsonObject().apply {
                        add(
                            "staff",
                            JsonObject().apply {
                                addProperty("Id", staffId)
                                addProperty("Token", token)
                                addProperty("Pin", pin)
                                addProperty("CentreId", centreId)

                                // Room data is sent only when roomId or room is non-empty, and
                                // then both keys are added together. For example, roomId "5" with
                                // room null gives RoomId "5" and Room as JSON null, since Gson's
                                // addProperty stores a null string as JsonNull.
                                if (
                                    !roomId.isNullOrEmpty() ||
                                    !room.isNullOrEmpty()
                                ) {
                                    addProperty("RoomId", roomId)
                                    addProperty("Room", room)
                                }
                            }
                        )
                    })
}
        ) {
            // success
            is ApiPayloadError -> collector.emit(
                ApiPayloadError(
                    (res
                        .payload as CheckInResultEntity?)
                        ?.let { entity ->
                            CheckInResultModel().apply {
                                // Each null field from the entity becomes an empty string. A null
                                // payload skips the mapping and emits ApiPayloadError(null).
                                result = entity.result.orEmpty()
                                message = entity.message.orEmpty()
                                userId = entity.userid.orEmpty()
                                token = entity.token.orEmpty()
                            }
                        }
                )
            )

            // error
            else -> collector.emit(ApiMessageError(res.code, res.message))
        }
    }
}
