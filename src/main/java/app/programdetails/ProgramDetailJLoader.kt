/*
 * Error callback that passes each ApiError to the view model's handleResult, targeting
 * noticeState.
 */
package app.programdetails

import au.com.dortelio.ui.programdetails.ProgramDetailViewModel

import app.ui.handleResult

import app.error.ApiError

class ProgramDetailNoticeLoader(
    private val viewModel: ProgramDetailViewModel
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(apiError: ApiError) {
        viewModel.handleResult(viewModel.noticeState, apiError)
    }
}
