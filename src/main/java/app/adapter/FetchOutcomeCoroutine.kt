/*
 * Loads one learning outcome by id and reports progress and the result on saveFlow. It first emits
 * a RequestOptions(true) state. It then reads the centre id, user id and token from
 * AppHelper.prefs, and any value that is missing becomes an empty string. Finally it emits one
 * result from the repository call.
 */
package app.adapter

import app.error.ApiPayloadError
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.learningoutcome.LearningOutcomeViewModel

internal suspend fun LearningOutcomeViewModel.fetchOutcome(outcomeId: String) {
    saveFlow.emit(RequestOptions(true))
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    when (val res = repository.getOutcome(centreId, outcomeId, userId, token)) {
        // A result that is not an ApiPayloadError has its message emitted as label, and an
        // ApiPayloadError result has its payload emitted as extra.
        !is ApiPayloadError -> {
            saveFlow.emit(RequestOptions(label = res.message))
        }

        else -> {
            saveFlow.emit(RequestOptions(extra = res.payload))
        }
    }
}
