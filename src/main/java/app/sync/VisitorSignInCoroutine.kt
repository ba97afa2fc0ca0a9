/*
 * Signs a visitor in. The signature and, when a centre alias is given, a photo are uploaded at the
 * same time through the holder's MediaUploader. A visitor JSON carrying the returned URLs is then
 * sent through StaleRecordDeleter using the holder's ApiClient. Unlike the other classes here, the
 * collector is a constructor field, the scope arrives through invoke, no DefaultApiError is
 * emitted first, and the call's result is emitted unchanged.
 */
package app.sync

import app.error.ApiMessageError
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.media.upload.ApiClient
import app.media.upload.MediaUploader
import app.remote.StaleRecordDeleter
import app.store.MultiTypeHolder
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
    private val visitorPhotoName: String?
) {
    suspend operator fun invoke(
        scope: CoroutineScope
    ) {
        // A missing preference or null preferences gives "", so uploads go under "/". With alias
        // "north", the signature key is "north/visitor_signature_" plus the current millis.
        val alias = AppHelper.preferences?.getString("pref_centre_alias", "") ?: ""
        val folder = alias + "/"
        val def1 = scope.async {
            uploadSignature(holder, signaturePicture, folder)
        }
        val def2 = if (!centreAlias.isNullOrEmpty()) {
            scope.async { uploadPhoto(holder, centreAlias, folder, visitorPhotoPath, visitorPhotoName) }
        } else null
        // Both uploads are already running, so awaiting the signature first does not hold up the
        // photo.
        val signatureUrl = def1.await()
        val photoUrl = def2?.await()
        // A missing signature and a failed signature upload both give "", so either case stops
        // here with code 2 and no request is sent.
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
            if (wwcNumber.isNotEmpty()) addProperty("WwcNumber", wwcNumber)
            // An empty URL from a failed photo upload is still added. Only null, meaning no alias,
            // no path or an undecodable file, leaves the field out.
            photoUrl?.let { addProperty("VisitorPicture", it) }
            addProperty("Action", "signin")
        }
        val body = JsonObject().apply {
            add("visitor", visitor)
        }
        // holder.primary must be an ApiClient, or this cast throws.
        val client = holder.primary as ApiClient
        val apiError = client.api.runSafely { StaleRecordDeleter(client.api, body).delete() }
        flow.emit(apiError)
    }
}

/**
 * Uploads the visitor's signature (holder's secondary is the MediaUploader) under folder and returns
 * its URL, or "" when there is none or the upload fails.
 */
private suspend fun uploadSignature(holder: MultiTypeHolder, signature: Bitmap?, folder: String): String =
    if (signature == null) "" else (holder.secondary as MediaUploader).uploadBitmap(
        signature, folder + "visitor_signature_" + System.currentTimeMillis()
    )

/**
 * Uploads the visitor's photo, the image file at path, under folder and name (else the centre alias
 * and the time) and returns its URL; null when there is no photo, "" when the upload fails.
 */
private suspend fun uploadPhoto(
    holder: MultiTypeHolder,
    centreAlias: String,
    folder: String,
    path: String?,
    name: String?
): String? {
    // BitmapFactory.decodeFile returns null for a file it cannot decode, which is handled the same
    // as having no path.
    val bitmap = path?.let { BitmapFactory.decodeFile(it) } ?: return null
    val fileName = if (name.isNullOrEmpty()) centreAlias + "_visitor_" + System.currentTimeMillis() else name
    return (holder.secondary as MediaUploader).uploadBitmap(bitmap, folder + fileName)
}
