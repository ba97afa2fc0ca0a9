package app.sync

import app.error.ApiError
import app.media.upload.ApiClient
import app.remote.JsonCallStepOne
import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Sends a parent's answers to a centre form (centre/forms/add, the fields under "form"): the form's
 * id, the answers (formResponse), the children it is for, the uploaded media and signature. The
 * reply's result is "added" when it was stored.
 */
internal suspend fun ApiClient.sendParentForm(
    userId: String,
    centreId: String,
    centreName: String,
    username: String,
    token: String,
    mediaUrl: String,
    signature: String,
    formId: String,
    formResponse: JsonArray,
    selectedChildren: JsonArray?
): ApiError {
    val form = JsonObject().apply {
        addProperty("UserId", userId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("Username", username)
        addProperty("FormId", formId)
        add("FormResponse", formResponse)
        if (selectedChildren != null) add("Children", selectedChildren)
        addProperty("MediaUrl", mediaUrl)
        addProperty("Signature", signature)
    }
    val body = JsonObject().apply { add("form", form) }
    return api.runSafely { api.JsonCallStepOne(body) }
}
