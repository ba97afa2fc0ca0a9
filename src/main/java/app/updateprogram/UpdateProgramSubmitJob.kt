/*
 * Submits a program's evaluation and reflection. The updated extension reads the user ID, token
 * and centre ID from preferences and launches UpdateProgramSubmitJob in the view model's scope.
 * The job emits an enabled RequestOptions, builds a JSON body, sends it through the repository
 * inside runSafely, and passes the result to handleResult on the same state flow. A missing
 * preference, or missing prefs, becomes an empty string, and the request is still sent.
 */
package app.updateprogram

import app.remote.requestJsonThird
import app.bridge.MultiTargetHandler
import app.navigation.ImageJsonHelper as JsonHelper
import app.model.RequestOptions
import au.com.dortelio.ui.updateprogram.UpdateProgramViewModel
import com.google.gson.JsonObject
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class UpdateProgramSubmitJob(
    val viewModel: UpdateProgramViewModel,
    val userId: String,
    val token: String,
    val centreId: String,
    val programId: String,
    val evaluation: String,
    val reflection: String
) {
    suspend fun run() {
        // This state is emitted before the request, so the UI changes before the network call.
        // Because emit suspends, run is a suspend function.
        viewModel.mutableUiState.emit(RequestOptions(enabled = true))
        val repository = viewModel.repository
        val json = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ProgramId", programId)
            addProperty("Evaluation", evaluation)
        }
        val payload = JsonHelper.addAndWrap(json, "Reflection", reflection, "curriculum", json)
        // The repository is the handler whose target is the API.
        val handler = repository
        val result = handler.runSafely { handler.requestJsonThird(payload) }
        viewModel.handleResult(viewModel.mutableUiState, result)
    }
}

/**
 * Saves the evaluation and the reflection of program [programId] for the signed-in user; the
 * outcome goes to uiState.
 */
fun UpdateProgramViewModel.updated(programEvaluation: String, programReflection: String, programId: String) {
    val prefs = app.dortelio.helper.AppHelper.prefs
    val userId = prefs?.getString("pref_user_id", "").orEmpty()
    val token = prefs?.getString("pref_user_tkn", "").orEmpty()
    val centreId = prefs?.getString("pref_centre_id", "").orEmpty()
    // run suspends, so it needs a coroutine. viewModelScope cancels it when the view model is
    // cleared.
    viewModelScope.launch {
        UpdateProgramSubmitJob(this@updated, userId, token, centreId, programId, programEvaluation, programReflection).run()
    }
}
