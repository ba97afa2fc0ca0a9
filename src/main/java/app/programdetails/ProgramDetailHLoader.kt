/*
 * Error callback that passes each ApiError to the view model's handleResult, targeting
 * attendanceState.
 */
package app.programdetails

import au.com.dortelio.ui.programdetails.ProgramDetailViewModel

import app.ui.handleResult

import app.error.ApiError

class ProgramDetailHeaderLoader(
    private val viewModel: ProgramDetailViewModel
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(apiError: ApiError) {
        viewModel.handleResult(viewModel.attendanceState, apiError)
    }
}
