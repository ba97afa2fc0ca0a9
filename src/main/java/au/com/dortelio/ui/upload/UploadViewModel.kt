package au.com.dortelio.ui.upload

import androidx.lifecycle.viewModelScope
import app.ui.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dortelio.helper.AppHelper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.sync.ComponentBundle
import app.sync.ReportRepository2

@HiltViewModel
class UploadViewModel @Inject constructor(
    val repository: ComponentBundle,
    val aiService: ReportRepository2
) : BaseViewModel() {

    val uploadFlow = repository.uploadFlow

    companion object {
        /**
         * Overwrites every post draft key with an empty string instead of removing it, so later
         * reads get "" for each field.
         */
        @JvmStatic
        fun clearPostDraft() {
            AppHelper.putStringPref("pref_post_draft_text", "")
            AppHelper.putStringPref("pref_post_draft_title", "")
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
    private val mutableSuggestionEvents = MutableSharedFlow<UiEvent>()
    val suggestionEvents = mutableSuggestionEvents

    private val mutableErrorEvents = MutableSharedFlow<UiEvent.ShowMessage>()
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
        aiService.getChatCompletion(prompt).flowOn(Dispatchers.IO).onEach {
            mutableSuggestionEvents.emit(UiEvent.SuggestionResponse(it, isSuggestion))
        }.launchIn(viewModelScope)
    }
}
