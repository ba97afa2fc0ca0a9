package au.com.dortelio.ui.evacuation

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.evacuation.EvacuationDataSync
import app.evacuation.EvacuationStatusSync
import app.sync.CommentRepository
import app.sync.EvacuationUpload
import app.sync.EvacuationUsersLoader
import app.sync.ServicePair
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/*
 * The evacuation checklist's requests.
 */

/** Everyone on the premises (children by room, staff, visitors, each group under a header row). */
fun ServicePair.loadEvacuationUsers(centreId: String, userId: String, token: String): Flow<ApiError> = flow {
    EvacuationUsersLoader(CommentRepository(service), centreId, userId, token).load(this)
}

/** Hands a result of the roll's load on to uiState. */
suspend fun EvacuationViewModel.syncEvacuationData(result: ApiError) = EvacuationDataSync(this).sync(result)

/**
 * Uploads the signature, then records the drill (its type, the answers and the people ticked on the
 * roll); the result (true once recorded) or the error goes to events.
 */
fun EvacuationViewModel.postCreateDrill(
    signature: Bitmap,
    appropriateRecords: Boolean,
    location: String,
    obstacles: String,
    whatWentWell: String,
    timeTaken: String,
    debrief: String,
    otherComments: String,
    drillType: String,
    users: ArrayList<UserModel>
) {
    flow<Any> {
        EvacuationUpload(
            repository,
            signature,
            "${AppUtils.getCentreAliasPath()}_evacuation_${System.currentTimeMillis()}",
            AppUtils.getCentreId(),
            AppUtils.getUserId(),
            AppUtils.getUserToken(),
            AppUtils.getCentreName(),
            appropriateRecords,
            location,
            obstacles,
            whatWentWell,
            timeTaken,
            debrief,
            otherComments,
            drillType,
            users
        )(this)
    }.flowOn(Dispatchers.IO)
        .onEach { EvacuationStatusSync(this).sync(it as ApiError) }
        .launchIn(viewModelScope)
}
