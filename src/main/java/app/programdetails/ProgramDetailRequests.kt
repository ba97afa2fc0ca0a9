package app.programdetails

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.media.upload.ApiClient
import app.remote.StringCallStepEighteen
import app.sync.curriculumEvaluationContinuation
import app.ui.click.toProgramModel
import au.com.dortelio.domain.model.MediaModel
import au.com.dortelio.entity.ProgramEntity
import au.com.dortelio.ui.programdetails.ProgramDetailViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The details of curriculum program [programId]: loading, then its ProgramModel (null when there
 * is none), or the request's error.
 */
fun ApiClient.getProgramDetail(centreId: String, userId: String, token: String, programId: String): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val handler = api
    val result = handler.runSafely { handler.StringCallStepEighteen(centreId, userId, token, programId) }
    if (result is ApiPayloadError) {
        val program = (result.payload as List<*>?)?.firstOrNull()?.let { (it as ProgramEntity).toProgramModel() }
        emit(ApiPayloadError(program))
    } else {
        emit(result)
    }
}

/** Hands a program load's result to programState. */
suspend fun ProgramDetailViewModel.handleProgramResult(result: ApiError) = handleResult(programState, result)

/**
 * Saves [evaluation] of category [categoryId] of program [programId] on [day], with [media]
 * uploaded first; the outcome (true when saved) goes to attendanceState.
 */
fun ProgramDetailViewModel.setEvaluationComment(
    programId: String,
    media: List<MediaModel>?,
    categoryId: String,
    day: String,
    evaluation: String
) {
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "").orEmpty()
    val userId = AppHelper.prefs?.getString("pref_user_id", "").orEmpty()
    val token = AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty()
    val folder = AppHelper.prefs?.getString("pref_centre_alias", "").orEmpty() + "/"
    programRepository.curriculumEvaluationContinuation(
        media, folder, centreId, userId, token, programId, categoryId, day, evaluation
    )
        .flowOn(Dispatchers.IO)
        .onEach { handleResult(attendanceState, it) }
        .launchIn(viewModelScope)
}
