/*
 * Sends a child hand-over form to the server and reports the outcome on the view model's event
 * flow. submitHandOver first emits RequestOptions with enabled set to true. It then builds a JSON
 * body from the form values and the centre, parent and token read from AppUtils, and sends it
 * through the repository's API inside runSafely. HandOverSubmitCoroutine keeps the form values and
 * runs submitHandOver when it is invoked.
 */
package app.handover

import kotlinx.coroutines.CoroutineScope
import app.remote.AddChildHandoverContinuation
import app.model.RequestOptions
import app.dortelio.helper.AppUtils
import au.com.dortelio.ui.handover.HandOverViewModel
import com.google.gson.JsonObject

suspend inline fun submitHandOver(
    m: HandOverViewModel,
    childId: String, wokeTime: String,
    breakfast: String, nappyChange: String,
    lastBottle: String, comment: String,
) {
    val flow = m.eventFlow
    flow.emit(RequestOptions(enabled = true))

    val response = with(m.repository) {
        val body = JsonObject().apply {
            addProperty("CentreId", AppUtils.centreId)
            addProperty("ChildId", childId)
            addProperty("ParentId", AppUtils.userId)
            addProperty("Parent", AppUtils.getFullName())
            addProperty("Token", AppUtils.getUserToken())
            addProperty("WokeTime", wokeTime)
            addProperty("Breakfast", breakfast)
            addProperty("NappyChange", nappyChange)
            addProperty("LastBottle", lastBottle)
            addProperty("AdditionalComments", comment)
        }
        // The form fields are sent wrapped under a "handover" key
        val request = JsonObject().apply {
            add("handover", body)
        }
        api.runSafely { AddChildHandoverContinuation(api, request)() }
    }
    // The result goes to the same flow that received the request options at the start.
    m.emitResult(flow, response)
}

/** The hand-over submit, as the block the screen launches: [submitHandOver] with the form's values. */
class HandOverSubmitCoroutine(
    private val model: HandOverViewModel,
    private val childId: String,
    private val wokeTime: String,
    private val breakfast: String,
    private val nappyChange: String,
    private val lastBottle: String,
    private val comment: String,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used, so the submit runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        submitHandOver(model, childId, wokeTime, breakfast, nappyChange, lastBottle, comment)
}
