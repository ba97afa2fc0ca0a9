/*
 * Loads the children not attending a centre on a date for a session type, and emits them as user
 * models to a flow collector. fetch emits a DefaultApiError first and runs quadStringRequestC
 * through runSafely. An ApiPayloadError result has each ChildNonAttendEntity, with its rooms,
 * turned into a UserModel holding RoomModel entries. Any other result is emitted as an
 * ApiMessageError carrying its code and message.
 */
package app.sync

import au.com.dortelio.entity.ChildNonAttendEntity
import app.remote.quadStringRequestC
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import kotlinx.coroutines.flow.FlowCollector

class NonAttendingChildrenFetcher(
    private val casualDetailUseCase: CasualDetailUseCase,
    private val authToken: String,
    private val centreId: String,
    private val date: String,
    private val sessionType: String,
) {

    suspend fun fetch(scope: FlowCollector<Any>) {
        scope.emit(DefaultApiError())

        val apiService = casualDetailUseCase.api.api
        val stringCall = apiService.runSafely {
            quadStringRequestC(apiService, centreId, sessionType, authToken, date)
        }

        if (stringCall is ApiPayloadError) {
            val childNonAttendEntities = stringCall.payload as List<ChildNonAttendEntity>?
            val userModels = arrayListOf<UserModel>()
            // A null or empty payload skips the loop, and the else branch emits the still-empty
            // list, so this path always ends in an ApiPayloadError, never an error.
            if (!childNonAttendEntities.isNullOrEmpty()) {
                // Null id, first name and surname become empty strings, so an entity with only an
                // id yields a model with blank names.
                childNonAttendEntities.forEach { childNonAttendEntity ->
                    val userModel = UserModel().copy(
                        id = childNonAttendEntity.id ?: "",
                        firstName = childNonAttendEntity.firstname ?: "",
                        surname = childNonAttendEntity.surname ?: ""
                    ).apply {
                        // rooms is only assigned when the entity has rooms; otherwise the model
                        // keeps the value it got from UserModel().
                        if (!childNonAttendEntity.rooms.isNullOrEmpty()) {
                            rooms = arrayListOf<RoomModel>().apply {
                                childNonAttendEntity.rooms!!.forEach {
                                    add(
                                        RoomModel().copy(
                                            id = it.id ?: "",
                                            roomName = it.roomName ?: "",
                                            roomId = it.id ?: "",
                                            sessionOfCare = it.sessionOfCare ?: "",
                                            feesMatrixId = it.feesMatrixId ?: ""
                                        )
                                    )
                                }
                            }
                        }
                    }
                    userModels.add(userModel)
                }

                scope.emit(ApiPayloadError(userModels))
            } else {
                scope.emit(ApiPayloadError(userModels))
            }
        } else {
            scope.emit(ApiMessageError(stringCall.code, stringCall.message))
        }
    }
}
