package au.com.dortelio.ui.upload

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.ActivityHost
import app.sync.ChatCompletionAction
import app.sync.ComponentBundle
import app.sync.ReportRepository2
import app.upload.saveUploadResult
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.ChildcareApi
import app.error.DefaultApiError
import app.error.RemoteApi
import app.model.RequestOptions
import app.upload.UploadResult
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.launch

@HiltViewModel
class UploadViewModel @Inject constructor(
    val repository: ComponentBundle,
    val aiService: ReportRepository2
) : BaseViewModel() {

    /** The progress of the media uploads (the uploader's state). */
    val uploadFlow = repository.scope

    /** Loading, failure or the [UploadResult] of the post being sent. */
    val saveFlow = MutableSharedFlow<RequestOptions>()

    /** Errors of the post model (modelUploadError). */
    val modelFlow = MutableSharedFlow<RequestOptions>()

    companion object {
        /**
         * Overwrites every post draft key with an empty string instead of removing it, so later
         * reads get "" for each field.
         */
        @JvmStatic
        fun clearPostDraft() {
            AppHelper.putStringPref("pref_post_draft_text", "")
            AppHelper.putStringPref("pref_post_draft_title", "")
            AppHelper.putStringPref("pref_post_draft_observation", "")
            AppHelper.putStringPref("pref_post_draft_portfolio", "")
            AppHelper.putStringPref("pref_post_draft_start", "")
            AppHelper.putStringPref("pref_post_draft_end", "")
            AppHelper.putStringPref("pref_post_draft_evaluation", "")
            AppHelper.putStringPref("pref_post_draft_where_to_next", "")
            AppHelper.putStringPref("pref_post_draft_follow_up", "")
            AppHelper.putStringPref("pref_post_draft_observation_date", "")
        }
    }

    /**
     * Default MutableSharedFlow has no replay, so a suggestion emitted while nothing collects is
     * lost.
     */
    private val mutableSuggestionEvents = MutableSharedFlow<RequestOptions>()
    val suggestionEvents = mutableSuggestionEvents

    private val mutableErrorEvents = MutableSharedFlow<RequestOptions>()
    val errorEvents = mutableErrorEvents

    fun requestAiEdit(text: String, isSuggestion: Boolean) {
        val languageCode = AppHelper.prefs?.getString("pref_setting_language", "") ?: ""
        // A missing or empty language setting falls back to "English"; any stored value goes into
        // the prompt unchanged.
        val language = languageCode.ifEmpty { "English" }

        val prompt = if (isSuggestion) {
            "Please suggest improvements to the following text. Focus on making it clearer, more concise, and well-organized in $language: $text"
        } else {
            "Please correct spelling and grammatical mistakes in the following text, focusing on correct usage in $language: $text"
        }
        // Each call starts its own collection in viewModelScope, so earlier requests keep running
        // until they finish or the view model is cleared.
        // The chat completion runs as ChatCompletionAction over the repository's client.
        flow(ChatCompletionAction(ActivityHost(aiService.api), prompt)).flowOn(Dispatchers.IO).onEach {
            // The reply goes out with isSuggestion as its options (UploadCallback kind 1).
            handleResult(mutableSuggestionEvents, it as ApiError, isSuggestion)
        }.launchIn(viewModelScope)
    }

    /**
     * Sends the post: the new media are uploaded first (the post keeps the media it already has,
     * given in post), then the post is added, or updated when update is set. The outcome reaches
     * saveFlow as an [UploadResult]; a failed media upload gives an unsuccessful result.
     */
    fun uploadPost(post: JsonObject, medias: List<MediaModel>, update: Boolean) {
        viewModelScope.launch {
            saveFlow.emit(RequestOptions(enabled = true))
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            // Media picked on this device have a local path; those already online keep their URL.
            val newMedias = medias.filter { it.uploadedUrl.isEmpty() }
            if (newMedias.isNotEmpty()) {
                val upload = repository.context.uploadMedia(centreId, true, "", newMedias, "")
                if (upload.mediaUrl.isNullOrEmpty()) {
                    handleResult(saveFlow, ApiPayloadError(UploadResult(false, null)), update)
                    return@launch
                }
                val kept = medias.filter { it.uploadedUrl.isNotEmpty() }.joinToString(",") { it.uploadedUrl }
                post.addProperty("MediaType", upload.mediaType)
                post.addProperty("MediaUrl", if (kept.isEmpty()) upload.mediaUrl else "$kept,${upload.mediaUrl}")
            }
            val handler = repository.service.api
            val result: ApiError = handler.runSafely {
                if (update) (handler.target as RemoteApi).updateMediaPost(post)
                else (handler.target as ChildcareApi).addMediaPost(post)
            }
            // A failure keeps only the server's message; UploadCallback picks the text shown.
            val outcome: ApiError = when (result) {
                is ApiPayloadError -> ApiPayloadError(UploadResult(true, (result.payload as BaseEntity?)?.message))
                is DefaultApiError -> result
                else -> ApiPayloadError(UploadResult(false, result.message))
            }
            saveUploadResult(outcome, update)
        }
    }
}
