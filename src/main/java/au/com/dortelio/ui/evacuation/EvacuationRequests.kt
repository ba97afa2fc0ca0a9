package au.com.dortelio.ui.evacuation

import app.error.ApiError
import app.evacuation.EvacuationDataSync
import app.sync.CommentRepository
import app.sync.EvacuationUsersLoader
import app.sync.ServicePair
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/*
 * The evacuation checklist's requests.
 */

/** Everyone on the premises (children by room, staff, visitors, each group under a header row). */
fun ServicePair.loadEvacuationUsers(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    EvacuationUsersLoader(CommentRepository(service), centreId, userId, token).load(this)
}

/** Hands a result of the roll's load on to uiState. */
suspend fun EvacuationViewModel.syncEvacuationData(result: ApiError) = EvacuationDataSync(this).sync(result)
