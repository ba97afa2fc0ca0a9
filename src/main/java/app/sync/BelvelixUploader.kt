/*
 * Uploads any vaccination media first, then submits the vaccination record with the media URL that
 * the upload returns. run emits a DefaultApiError and gets the URL from holder.parent.uploadMedia.
 * It builds the JSON record, passes it through ImageJsonHelper.addCentre and sends it with
 * jsonSyncCall. Finally it emits either a success flag or an error message.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel

import app.remote.jsonSyncCall
import app.error.DefaultApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiError
import au.com.dortelio.entity.BaseEntity
import app.di.StringResources
import app.navigation.ImageJsonHelper
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * 先上传疫苗媒体（如有），再提交疫苗记录。
 */
class BelvelixUploader(
    private val items: ArrayList<MediaModel>,
    private val holder: ScreenParams,
    private val centreId: String,
    private val childId: String,
    private val userId: String,
    private val token: String,
    private val accessToken: String,
    private val belvelixType: String,
    private val childName: String,
    private val vaccinationType: String
) {
    suspend fun run(scope: FlowCollector<ApiError>) {
        scope.emit(DefaultApiError())
        // With no items the URL stays empty and no upload is made; with items, an empty returned
        // URL ends run early after emitting code 2 with upload_fails, so the record is never sent.
        val mediaUrl = if (items.isEmpty()) ""
        else
            holder.parent
                .uploadMedia(centreId, true, "", items, childId)
                .mediaUrl
                .takeIf { it.isNotEmpty() }
                ?: return scope.emit(ApiMessageError(2, null, StringResources.upload_fails))
        val rawJson = JsonObject().apply {
            addProperty("Token", accessToken)
            addProperty("UserId", token)
            addProperty("Id", childId)
            addProperty("Name", childName)
            addProperty("VaccinationType", vaccinationType)
            addProperty("MediaUrl", mediaUrl)
            addProperty("CentreId", userId)
        }.let { ImageJsonHelper.addCentre(it, "Centre", belvelixType, "belvelix", it) }
        val api = holder.presenter.api
        val response = api.runSafely { jsonSyncCall(api, rawJson) }
        when (response) {
            is ApiPayloadError -> {
                // Success is true only when the payload is a BaseEntity whose result is
                // "uploaded"; a null payload gives false.
                val success = (response.data as BaseEntity?)?.result == "uploaded"
                scope.emit(ApiPayloadError(success))
            }

            else -> scope.emit(ApiMessageError(response.code, response.message))
        }
    }
}
