/*
 * Loads the centre's curriculum programs on the IO dispatcher, marks the ones already chosen and
 * passes each result to CurriculumSyncSuspend in the view model's scope.
 */
package au.com.dortelio.ui.curriculum

import androidx.lifecycle.viewModelScope
import app.curriculum.CurriculumSyncSuspend
import app.error.ApiError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.quadStringQueryCall
import app.ui.click.toDiaryModel
import au.com.dortelio.domain.model.DiaryModel
import au.com.dortelio.entity.DiaryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Loads all curriculum programs of the centre into uiState (loading, then the DiaryModel list);
 * the programs of [selectedProgramIds] come ticked.
 */
fun CurriculumViewModel.loadList(
    centreId: String,
    userId: String,
    token: String,
    selectedProgramIds: List<DiaryModel>?
) {
    flow<ApiError> {
        emit(DefaultApiError())
        val handler = useCase.api.api
        // Only an ApiPayloadError result carries the entity list; any other result is passed on
        // unchanged.
        val result = handler.runSafely { quadStringQueryCall(handler, centreId, userId, token, "all") }
        if (result is ApiPayloadError) {
            // A null payload gives an empty list, so the screen gets an empty ApiPayloadError
            // rather than an error.
            val programs = (result.payload as List<*>?).orEmpty().map { entity ->
                (entity as DiaryEntity).toDiaryModel().apply {
                    // Matching is by id only: with selected ids a and c, programs a, b and c come
                    // out highlighted true, false and true. A null selection highlights none.
                    highlighted = selectedProgramIds?.any { it.id == id } == true
                }
            }
            emit(ApiPayloadError(programs))
        } else {
            emit(result)
        }
    }
        .flowOn(Dispatchers.IO)
        .onEach(CurriculumSyncSuspend(this))
        .launchIn(viewModelScope)
}
