/*
 * Records a bottle feed for a child by posting all of its constructor values as one JSON request,
 * then reports the outcome to a flow collector. When invoked, it first emits a DefaultApiError and
 * then wraps the remote call in runSafely. An ApiPayloadError result counts as success and is
 * emitted again holding only a Boolean. Any other result becomes an ApiMessageError carrying its
 * code and message.
 */
package app.sync

import au.com.dortelio.entity.BaseEntity
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.JsonCallStepFour
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal class BottleRecordCoroutine(
    private val repository: CommentRepository,
    private val centreId: String,
    private val centre: String,
    private val staffId: String,
    private val staff: String,
    private val token: String,
    private val childId: String,
    private val child: String,
    private val bottles: Int,
    private val checked: Boolean,
    private val milkType: String,
    private val fridgeTime: String,
    private val visualCheck: Boolean
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())

        val remote = repository.api.remote
        // The payload is read as a nullable BaseEntity, so the Boolean is true only when its
        // result equals "added". A null payload or any other result, such as "exists", gives
        // ApiPayloadError(false) rather than an error.
        when (
            val res = remote.runSafely {
remote.JsonCallStepFour(JsonObject().apply {
                        // Every field sits under the single "bottles" key, and addProperty keeps
                        // the integer and Boolean values as JSON numbers and booleans.
                        add(
                            "bottles",
                            JsonObject().apply {
                                addProperty("Token", token)
                                addProperty("Child", child)
                                addProperty("StaffId", staffId)
                                addProperty("ChildId", childId)
                                addProperty("Bottles", bottles)
                                addProperty("Checked", checked)
                                addProperty("MilkType", milkType)
                                addProperty("FridgeTime", fridgeTime)
                                addProperty("VisualCheck", visualCheck)
                                addProperty("Staff", staff)
                                addProperty("CentreId", centreId)
                                addProperty("Centre", centre)
                            }
                        )
                    })
}
        ) {
            // success
            is ApiPayloadError ->
                collector.emit(
                    ApiPayloadError(
                        (res.payload as BaseEntity?)?.result == "added"
                    )
                )

            // error
            else -> collector.emit(ApiMessageError(res.code, res.message))
        }
    }
}
