package jalletec

import au.com.dortelio.ui.branotor.details.JalleTecDetailViewModel
import com.google.gson.JsonObject
import app.navigation.ImageJsonHelper
import app.dortelio.helper.AppUtils
import app.remote.JsonObjectQueryContinuation

/**
 * Tells the server that the signed-in user opened the developmental summary with the given id (its
 * tracking call; the reply is not used).
 */
suspend fun loadDetailCoroutine(model: JalleTecDetailViewModel, recordId: String) {
    // Each session value below is copied into the request body under the property name given
    // beside it.
    val centreId = AppUtils.getCentreId()
    val userId = AppUtils.getUserId()
    val token = AppUtils.getUserToken()
    val username = AppUtils.getFullName()
    val userType = AppUtils.getUserType()

    val api = model.repository.api
    val obj = JsonObject().apply {
        addProperty("Token", token)
        addProperty("UserId", userId)
        addProperty("CentreId", centreId)
        addProperty("Username", username)
        addProperty("UserType", userType)
    }
    // The record id goes in under "Id", and obj is passed both as the base object and as the
    // "user" value.
    val request = ImageJsonHelper.putAndWrap(obj, "Id", recordId, "user", obj)
    api.runSafely { JsonObjectQueryContinuation(api, request)() }
}
