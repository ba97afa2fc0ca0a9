/*
 * Submits a wait-list entry. The view model first emits an enabled RequestOptions state, then
 * builds a JSON body from the centre id, the centre name and the WaitListModel fields, and hands
 * the request as a suspend lambda to runSafely. The result then goes to handleResult together with
 * the same state holder. WaitListSubmitCoroutine wraps this call as a CoroutineScope block that a
 * caller can launch.
 */
package app.waitlist

import app.remote.jsonRequestE
import au.com.dortelio.domain.model.WaitListModel
import au.com.dortelio.ui.waitlist.WaitListViewModel
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.model.RequestOptions
import retrofit2.Response

/**
 * This function must run in a coroutine because both emit and runSafely suspend.
 */
suspend fun WaitListViewModel.submitWaitList(
    centreID: String,
    centreName: String,
    wl: WaitListModel
) {
    // The enabled state is emitted before the request is even built, so observers see it before
    // any network work starts.
    mutableState.emit(RequestOptions(enabled = true))
    // The lambda only describes the request; nothing is built or sent until runSafely invokes it.
    val json: suspend () -> Response<*> = { jsonRequestE(
        apiClient.api,
        JsonObject().apply {
            // Gson's addProperty stores a null value as JSON null rather than leaving the key out,
            // so every key below is always present in the body.
            addProperty("AdditionalInformation", wl.additionalInformation)
            addProperty("Centre", centreName)
            addProperty("CentreId", centreID)
            addProperty("Child1Age", wl.child1Age)
            addProperty("Child1Days", wl.child1Days)
            addProperty("Child1Firstname", wl.child1FirstName)
            addProperty("Child1Gender", wl.child1Gender)
            addProperty("Child1Surname", wl.child1SurName)
            addProperty("Child2Age", wl.child2Age)
            addProperty("Child2Days", wl.child2Days)
            addProperty("Child2Firstname", wl.child2FirstName)
            addProperty("Child2Gender", wl.child2Gender)
            addProperty("Child2Surname", wl.child2SurName)
            addProperty(
                "Email",
                wl.email
            )
            addProperty("ParentFirstname", wl.parentFirstName)
            addProperty("ParentSurname", wl.parentSurName)
            addProperty(
                "Phone",
                wl.phone
            )
        }.let { json ->
            ImageJsonHelper.addRelationship(json, "Relationship", wl.relationship, "waitlist", json)
        }
    ) }

    // handleResult receives the outcome only after runSafely returns.
    val result = apiClient.api.runSafely(json)
    handleResult(mutableState, result)
}

/**
 * The coroutine body the wait-list step 3 click launches in the view model's scope: it sends
 * entity for the given centre. The last argument stands where the compiled code passed a
 * continuation and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun WaitListSubmitCoroutine(
    vm: WaitListViewModel,
    centreId: String,
    centreName: String,
    entity: WaitListModel,
    completion: kotlin.coroutines.Continuation<*>?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    vm.submitWaitList(centreId, centreName, entity)
}
