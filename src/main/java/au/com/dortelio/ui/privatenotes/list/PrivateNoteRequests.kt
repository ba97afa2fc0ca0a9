package au.com.dortelio.ui.privatenotes.list

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.privatenotes.PrivateNoteStateCollector
import app.remote.StringCallStepNine
import app.sync.RosterRepository
import app.ui.click.toReportModel
import au.com.dortelio.entity.ReportEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The private notes list's requests.
 */

/** The staff's private notes on the child: loading, then the ReportModel list, or the error. */
fun RosterRepository.getPrivateNotes(centreId: String, userId: String, token: String, childId: String): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val result = api.runSafely { api.StringCallStepNine(centreId, userId, token, childId) }
    if (result is ApiPayloadError) {
        emit(ApiPayloadError((result.payload as List<ReportEntity>?).orEmpty().map { it.toReportModel() }))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}

/** Hands a result of the notes' load on to notesState. */
suspend fun PrivateNoteViewModel.emitNotes(result: ApiError) = PrivateNoteStateCollector(this).collect(result)
