/*
 * Uploads a child's document files, then posts the document record carrying the returned media
 * URL, and emits each stage into the calling flow. Loading is emitted first. An empty upload URL
 * ends the call with error code 2 and the upload_fails text before any request is built. Otherwise
 * the record fields, with the comment under "Comments", go through ImageJsonHelper.addImageField,
 * and the resulting root is sent through deps.service.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import app.remote.AddChildDocumentContinuation
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiOutcome
import app.error.ApiSuccess
import app.error.Loading
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ApiOutcome<Boolean>>.submitChildDocument(
        deps: ComponentBundle,
        progressMessage: String,
        centreId: String,
        centreName: String,
        parentId: String,
        token: String,
        childName: String,
        childId: String,
        title: String,
        expiredDate: String,
        comment: String,
        files: List<MediaModel>
) {
    emit(Loading())
    // No emptiness check is made on files, so the upload is attempted even for an empty list.
    val mediaUrl = deps.context.uploadMedia(progressMessage, true, "childrendocuments", files, "").mediaUrl
    if (mediaUrl.isEmpty()) {
        emit(ApiMessageError(2, null, StringResources.upload_fails))
        return
    }

    val api = deps.service

    val json = JsonObject()
    json.apply {
        addProperty("UserId", parentId)
        addProperty("Token", token)
        addProperty("CentreId", centreId)
        addProperty("Centre", centreName)
        addProperty("Child", childName)
        addProperty("ChildId", childId)
        addProperty("Title", title)
        addProperty("MediaUrl", mediaUrl)
        addProperty("ExpiryDate", expiredDate)
    }
    val root = ImageJsonHelper.addImageField(json, "Comments", comment, "document", json)

    val result = api.api.runSafely { AddChildDocumentContinuation(api.api, root)() }
    if (result is ApiSuccess) {
        // A successful call whose payload is null or carries any other result emits
        // ApiSuccess(false), not an error.
        emit(ApiSuccess((result.payload as BaseEntity?)?.result == "document_added"))
        return
    }

    // Failures pass on the call's own code and message unchanged.
    emit(ApiMessageError(result.code, result.message))
}
