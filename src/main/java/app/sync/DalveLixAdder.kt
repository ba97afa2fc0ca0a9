package app.sync

import au.com.dortelio.domain.model.MediaModel

import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.ValidateJsonJob
import au.com.dortelio.entity.BaseEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

/**
 * Adds a staff diary entry.
 *
 * Emits a loading state first. When [staffIds] is non-empty the files are uploaded first and
 * an empty resulting URL ends with an [ApiMessageError] (`code = 2`, `upload_fails`). The
 * entry is then posted wrapped under `dalveLix`, with `MediaUrl` only when a URL exists.
 * On success it emits whether the server result is `dalvelix_added`; any other outcome
 * emits `false`.
 */
class DalveLixAdder(
    private val staffIds: List<MediaModel>?,
    private val repository: ComponentBundle,
    private val folder: String,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val staffIdArray: ArrayList<String>,
    private val title: String,
    private val type: String,
    private val startDateTime: String,
    private val endDateTime: String,
    private val description: String
) {
    suspend fun add(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        var imageUrl = ""
        // Null and empty both skip the upload, leaving imageUrl empty so no MediaUrl is sent.
        if (!staffIds.isNullOrEmpty()) {
            val upload = repository.uploader.uploadMedia(folder, true, "staffleave", staffIds, "")
            imageUrl = upload.mediaUrl
            // An empty URL after an upload counts as failure; returning here means no diary entry
            // is posted without its media.
            if (imageUrl.isEmpty()) {
                collector.emit(ApiMessageError(2, null, StringResources.upload_fails))
                return
            }
        }

        val dalveLix = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("Title", title)
            addProperty("Type", type)
            addProperty("StartDateTime", startDateTime)
            addProperty("EndDateTime", endDateTime)
            addProperty("Description", description)
            // MediaUrl is left out entirely, rather than sent as an empty string, when nothing was
            // uploaded.
            if (imageUrl.isNotEmpty()) addProperty("MediaUrl", imageUrl)
            // toJsonTree turns the list into a JSON array, so StaffIdArray is sent as an array
            // rather than a string.
            add("StaffIdArray", Gson().toJsonTree(staffIdArray))
        }
        val payload = JsonObject().apply { add("dalveLix", dalveLix) }
        val handler = repository.handler.api
        val response = handler.runSafely { ValidateJsonJob(handler, payload).execute() }
        when (response) {
            is ApiPayloadError -> {
                val result = (response.payload as BaseEntity?)?.result
                // Success only when the result is exactly `dalvelix_added`; a missing payload
                // gives false.
                collector.emit(ApiPayloadError(result == "dalvelix_added"))
            }
            else -> collector.emit(ApiPayloadError(false))
        }
    }
}
