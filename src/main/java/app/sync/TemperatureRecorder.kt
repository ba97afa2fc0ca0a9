/*
 * The recorder is not a function type. Its invoke is an operator that takes the collector, so a
 * flow builder calls it as recorder(this). It builds one nested JSON body, sends one request and
 * emits one result after the loading state.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.requestJsonSecond
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Records a child's temperature (tasks/temperature/add, the fields under "temperature"): the
 * loading state, then true when the reply's result is "recorded", or the call's message.
 */
class TemperatureRecorder(
    private val repository: AttendanceRepository,
    private val token: String?,
    private val staffId: String?,
    private val centreId: String?,
    private val centre: String?,
    private val staff: String,
    private val childId: String,
    private val child: String,
    private val roomId: String,
    private val temperature: String,
    private val temperatureTime: String?
) {
    suspend operator fun invoke(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())
        // Gson's addProperty stores a null String as JSON null. So a null token, staffId,
        // centreId, centre or temperatureTime is sent as null, not as an empty string.
        val body = JsonObject().apply {
            add("temperature", JsonObject().apply {
                addProperty("Token", token)
                addProperty("StaffId", staffId)
                addProperty("CentreId", centreId)
                addProperty("Centre", centre)
                addProperty("Staff", staff)
                addProperty("ChildId", childId)
                addProperty("Child", child)
                addProperty("RoomId", roomId)
                addProperty("Temperature", temperature)
                addProperty("TemperatureTime", temperatureTime)
            })
        }
        val handler = repository.api
        // A null payload, or any result word other than "recorded", emits false. Every failure is
        // reported with code 1 and the call's message. The call's own code is dropped.
        when (val result = handler.runSafely { handler.requestJsonSecond(body) }) {
            is ApiPayloadError -> collector.emit(ApiPayloadError((result.payload as BaseEntity?)?.result == "recorded"))
            else -> collector.emit(ApiMessageError(1, result.message, null))
        }
    }
}
