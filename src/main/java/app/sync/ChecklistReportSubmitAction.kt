/*
 * Submits a completed checklist report after uploading its attachments. Media items are uploaded
 * first, then each signature bitmap. If either upload returns an empty URL, a media-failure
 * message is emitted and nothing is submitted. The entries are then written into a JSON report,
 * wrapped under a checklistReport key and posted, and the sign-off flag is emitted back on the
 * payload branch.
 */
package app.sync

import app.remote.requestUpdateChecklist
import app.di.StringResources
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.domain.model.CheckListModel
import au.com.dortelio.domain.model.MediaModel
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

class ChecklistReportSubmitAction(
    private val items: List<MediaModel>?,
    private val repository: ScreenParams,
    private val authToken: String,
    private val checklist: ArrayList<CheckListModel>,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val signOffName: String,
    private val checklistId: String,
    private val cannotComplete: String?,
    private val signOff: Boolean,
) : ActionSyncUseCase() {
    override suspend fun CoroutineScope.invoke() {
        emit(DefaultApiError())
        // Stays empty when there are no media items, which keeps MediaUrl out of the report.
        var mediaUrl = ""
        if (!items.isNullOrEmpty()) {
            val uploadResult = repository.parent.uploadMedia(
                authToken,
                true,
                "",
                items,
                "",
            )
            if (uploadResult.mediaUrl.isEmpty()) {
                emit(ApiMessageError(2, null, StringResources.injury_report_media_fails))
                return
            } else {
                mediaUrl = uploadResult.mediaUrl
            }
        }
        // Signatures are uploaded before the report is built so each URL can be stored on its
        // entry; an entry with no bitmap is left unchanged.
        for (data in checklist) {
            if (data.answerType == "signature" || data.answerType == "signaturetext") {
                val bitmap = data.inputBitmap
                if (bitmap != null) {
                    val url = repository.parent.uploadBitmap(bitmap, authToken)
                    if (url.isEmpty()) {
                        emit(ApiMessageError(2, null, StringResources.injury_report_media_fails))
                        return
                    }
                    data.uploadSignUrl = url
                }
            }
        }

        val checklistReportModel = JsonObject().apply {
            addProperty("Id", checklistId)
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("CentreId", centreId)
            if (mediaUrl.isNotEmpty()) {
                addProperty("MediaUrl", mediaUrl)
            }
            if (!cannotComplete.isNullOrEmpty()) {
                addProperty("CannotComplete", cannotComplete)
            }
        }

        val checklistArray = JsonArray()
        checklist.forEach { entry ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("answertype", entry.answerType)
            jsonObject.addProperty("item", entry.item)
            // The entries are changed in place here: the value is replaced by the uploaded URL and
            // the upload fields are cleared, so the caller's checklist keeps these changes after
            // the call.
            if (entry.answerType == "signature") {
                val url = entry.uploadSignUrl
                if (!url.isNullOrEmpty()) {
                    entry.value = url
                    entry.uploadSignUrl = null
                    entry.inputBitmap = null
                }
            } else if (entry.answerType == "signaturetext") {
                // After upload signature.
                val url = entry.uploadSignUrl
                if (!url.isNullOrEmpty()) {
                    // A signature-with-text entry keeps both parts joined by a bar; for example,
                    // uploaded URL A and typed value B become "A|B".
                    entry.value = "${entry.uploadSignUrl}|${entry.value}"
                    entry.uploadSignUrl = null
                    entry.inputBitmap = null
                }
            }
            jsonObject.addProperty("value", entry.value)
            checklistArray.add(jsonObject)
        }

        checklistReportModel.add("Checklist", checklistArray)

        // SignOffName is added only when signing off, so other submissions send no sign-off name.
        if (signOff) {
            checklistReportModel.addProperty("SignOffName", signOffName)
        }

        val obj = JsonObject().apply {
            add("checklistReport", checklistReportModel)
        }
        val response = repository.presenter.api.run {
            runSafely { requestUpdateChecklist(obj) }
        }
        when (response) {
            is ApiPayloadError -> {
                // The payload branch emits only the signOff flag; the server's payload is not
                // passed on.
                emit(ApiPayloadError(signOff))
            }

            else -> emit(ApiMessageError(response.code, response.message))
        }
    }
}
