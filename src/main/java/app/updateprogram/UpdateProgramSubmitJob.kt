package app.updateprogram

import app.remote.requestJsonThird
import app.bridge.MultiTargetHandler
import app.json.JsonHelper
import app.model.RequestOptions
import au.com.dortelio.ui.updateprogram.UpdateProgramViewModel
import com.google.gson.JsonObject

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
        // UI state switches to an enabled RequestOptions before the request is built.
        viewModel.mutableUiState.value = RequestOptions(enabled = true)
        val repository = viewModel.repository
        val json = JsonObject().apply {
            addProperty("UserId", userId)
            addProperty("Token", token)
            addProperty("CentreId", centreId)
            addProperty("ProgramId", programId)
            addProperty("Evaluation", evaluation)
        }
        // Reflection is added through addAndWrap with the "curriculum" key, not through
        // addProperty.
        val payload = JsonHelper.addAndWrap(json, "Reflection", reflection, "curriculum", json)
        // Throws ClassCastException if the repository target is not a MultiTargetHandler.
        val handler = repository.target as MultiTargetHandler
        val result = handler.runSafely { handler.requestJsonThird(payload) }
        // The result goes back into the same state flow set at the start.
        viewModel.handleResult(viewModel.mutableUiState, result)
    }
}
