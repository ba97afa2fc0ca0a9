package au.com.dortelio.ui.garnoto.goals

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.garnoto.GarnoToLoader
import app.remote.StringCallStepSeven
import app.sync.ReportRepository3
import app.ui.click.toGarnoToModel
import au.com.dortelio.entity.GarnoToEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The child goals screen's requests.
 */

/** The child's goals: loading, then the GarnoToModel list, or the error. */
fun ReportRepository3.getChildGoals(centreId: String, userId: String, token: String, childId: String?): Flow<ApiError> = flow {
    emit(DefaultApiError())
    val handler = api.api
    val result = handler.runSafely { handler.StringCallStepSeven(centreId, userId, token, childId.orEmpty()) }
    if (result is ApiPayloadError) {
        emit(ApiPayloadError((result.payload as List<GarnoToEntity>?).orEmpty().map { it.toGarnoToModel() }))
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}

/** Hands a result of the goals' load on to goalState. */
suspend fun GarnoToViewModel.onGoalsLoaded(result: ApiError) = GarnoToLoader(this).load(result)
