/*
 * A suspend block that saves one curriculum completion. It emits an enabled RequestOptions on
 * detailsState and builds a JSON body from the day, token, user, program, category and completion
 * flag. It then wraps that body with the centre id and sends it through the repository API inside
 * runSafely. The outcome goes back to detailsState through handleResult.
 */
package app.programdetails

import au.com.dortelio.ui.programdetails.ProgramDetailViewModel

import com.google.gson.JsonObject

import app.ui.handleResult

import app.remote.JsonCallStepThirteen

import app.navigation.ImageJsonHelper

import kotlinx.coroutines.CoroutineScope

import app.model.RequestOptions

class SaveCurriculumCoroutine(
    private val viewModel: ProgramDetailViewModel,
    private val centreId: String,
    private val userId: String,
    private val token: String,
    private val programId: String,
    private val categoryId: String,
    private val day: String,
    private val completed: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is emitted before the request, so observers of detailsState get a state before the
        // network call starts.
        viewModel.detailsState.emit(RequestOptions(enabled = true))
        val json = JsonObject().apply {
            addProperty("Day", day)
            addProperty("Token", token)
            addProperty("UserId", userId)
            addProperty("ProgramId", programId)
            addProperty("CategoryId", categoryId)
            addProperty("Completed", completed)
        }
        // Adds the centre id and nests the request under "curriculum"
        val body = ImageJsonHelper.wrapWithProperty(json, "CentreId", centreId, "curriculum", json)
        val api = viewModel.repository.api
        // runSafely wraps the call, and its return value is handed straight to handleResult.
        val dataRes = api.runSafely { api.JsonCallStepThirteen(body) }
        viewModel.handleResult(viewModel.detailsState, dataRes)
    }
}
