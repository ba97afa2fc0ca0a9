/*
 * Submits an issue log, optionally with attachments, and reports the outcome on a flow collector.
 * After an initial DefaultApiError, any attachments are uploaded first and the returned media URL
 * goes into the log body. An empty URL from the upload stops the whole operation with an
 * upload-failure message. Otherwise the log is posted under a "log" key. The result becomes an
 * ApiPayloadError whose flag is true only for an "added" result, or an ApiMessageError with the
 * call's code and message.
 */
package app.sync

import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.domain.model.UserModel
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.SendLogin
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

class IssueLogSubmitter(
    private val attachments: List<MediaModel>?,
    private val repository: ComponentBundle,
    private val centreId: String,
    private val token: String,
    private val staffId: String,
    private val staffToken: String,
    private val centre: String,
    private val staff: String,
    private val priorityLevel: Int,
    private val issue: String,
    private val comments: String,
    private val solution: String,
    private val dueDate: String,
    private val location: String,
    private val assignedStaff: List<UserModel>?
) {
    suspend operator fun FlowCollector<ApiError>.invoke() {
        emit(DefaultApiError())
        // Attachments are uploaded first; the log carries the resulting media URL.
        (if (!attachments.isNullOrEmpty()) {
            repository.context.uploadMedia(centreId, true, "", attachments, "")
                .let { apiUpload ->
                    val mediaUrl = apiUpload.mediaUrl
                    // This return exits invoke, so no log is sent after a failed upload. The
                    // collector sees DefaultApiError followed by this message error with code 2.
                    if (mediaUrl.isEmpty()) return emit(
                        ApiMessageError(
                            2,
                            null,
                            StringResources.upload_fails
                        )
                    )
                    mediaUrl
                }
        } else "")
            .also { mediaUrl ->
                repository.service.client.runSafely {
// The trailing () invokes the built request inside runSafely, and that result feeds the mapping
// below.
SendLogin(repository.service.client,
                        JsonObject().apply {
                            add("log", JsonObject().apply {
                                addProperty("CentreId", token)
                                addProperty("Centre", centre)
                                addProperty("StaffId", staffId)
                                addProperty("Staff", staff)
                                addProperty("Token", staffToken)
                                addProperty("PriorityLevel", priorityLevel)
                                addProperty("Issue", issue)
                                addProperty("Comments", comments)
                                addProperty("Solution", solution)
                                addProperty("DueDate", dueDate)
                                addProperty("Location", location)
                                addProperty("MediaUrl", mediaUrl)
                                // Assigned staff ids are serialized as a JSON array in list order,
                                // with duplicates kept. Users with ids "a" and "b" give ["a","b"],
                                // and a null list gives [].
                                add(
                                    "StaffAssignedIds",
                                    Gson().toJsonTree(
                                        arrayListOf<String>().apply {
                                            assignedStaff?.forEach { add(it.id) }
                                        }
                                    )
                                )
                            })
                        })()
}.also { apiResult ->
                    return emit(
                        when (apiResult) {
                            is ApiPayloadError -> ApiPayloadError((apiResult.payload as BaseEntity?)?.result == "added")
                            else -> ApiMessageError(
                                apiResult.code,
                                apiResult.message
                            )
                        }
                    )
                }
            }
    }
}
