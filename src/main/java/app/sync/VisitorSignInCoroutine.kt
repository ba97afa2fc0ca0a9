package app.sync

import app.error.ApiMessageError
import app.remote.PushChanges
import android.graphics.Bitmap
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope

class VisitorSignInCoroutine(
    private val centreAlias: String?,
    private val flow: FlowCollector<Any?>,
    private val holder: MultiTypeHolder,
    private val centre: String,
    private val centreId: String,
    private val visitorName: String,
    private val contactDetails: String,
    private val organisation: String,
    private val reason: String,
    private val wwcNumber: String,
    private val signaturePicture: Bitmap?,
    private val visitorPhotoPath: String?,
    private val visitorPhotoName: String
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // A missing preferences object or key gives an empty alias, so folder is just "/".
        val alias = AppHelper.preferences?.getString("pref_centre_alias", "") ?: ""
        val folder = alias + "/"
        // The signature and photo uploads run concurrently in the caller's scope, and both are
        // awaited before the request is built.
        val def1 = scope.async {
            uploadSignature(holder, signaturePicture, folder)
        }
        // The photo is uploaded only when centreAlias is non-empty. Otherwise photoUrl is null and
        // VisitorPicture is left out.
        val def2 = if (!centreAlias.isNullOrEmpty()) {
            scope.async { uploadPhoto(holder, centreAlias, folder, visitorPhotoPath, visitorPhotoName) }
        } else null
        val signatureUrl = def1.await()
        val photoUrl = def2?.await()
        // An empty signature URL aborts the sign-in, even if the photo uploaded.
        if (signatureUrl.isEmpty()) {
            flow.emit(ApiMessageError(2, null, StringResources.upload_fails))
            return
        }
        val visitor = JsonObject().apply {
            addProperty("Name", visitorName)
            addProperty("ContactDetails", contactDetails)
            addProperty("Organisation", organisation)
            addProperty("Reason", reason)
            addProperty("SignatureIn", signatureUrl)
            addProperty("Centre", centre)
            addProperty("CentreId", centreId)
            // WwcNumber is sent only when non-empty.
            if (wwcNumber.isNotEmpty()) addProperty("WwcNumber", wwcNumber)
            photoUrl?.let { addProperty("VisitorPicture", it) }
            addProperty("Action", "signin")
        }
        val body = JsonObject().apply {
            add("visitor", visitor)
        }
        val client = holder.primary
        val apiError = client.api.runSafely { PushChanges(client.api, body) }
        // The raw call result is emitted as is, whether it is a payload or an error.
        flow.emit(apiError)
    }
}
