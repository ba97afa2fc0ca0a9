/*
 * Fetches the evacuation roster for a centre and user, then emits it as one flat list of UserModel
 * rows, or the call's error code and message. load first emits a DefaultApiError, then runs
 * RemoveByThreeKeys through the handler's runSafely and branches on the result type. On a payload,
 * the children, staff and visitors sections are appended in that fixed order, each only when its
 * list is non-empty.
 */
package app.sync

import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.remote.RemoveByThreeKeys
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.EvacuationEntity
import kotlinx.coroutines.flow.FlowCollector

class EvacuationUsersLoader(
    private val repository: CommentRepository,
    private val centreId: String,
    private val userId: String,
    private val token: String
) {

    suspend fun load(collector: FlowCollector<ApiError>) {
        collector.emit(DefaultApiError())

        when (val result = repository.api.api.let { h -> h.runSafely { RemoveByThreeKeys(h, centreId, userId, token)() } }) {
            is ApiPayloadError -> {
                val rawUsers = ArrayList<UserModel>()
                // A null payload skips every section below, so an empty list is emitted.
                val response = result.payload as EvacuationEntity?

                if (!response?.children.isNullOrEmpty()) {
                    val childData = response?.children.orEmpty().map { child ->
                        child.userType = "children"
                        EntityMapper.toUserModel(child)
                    }
                    rawUsers.addAll(repository.groupByHeader(childData, "children"))
                }

                if (!response?.staff.isNullOrEmpty()) {
                    // Staff and visitors each get one synthetic header row, a blank UserModel with
                    // isHeader set, placed ahead of their members: with 2 staff and 1 visitor the
                    // tail of the list is Staff, s1, s2, Visitors, v1.
                    rawUsers.add(
                        UserModel().copy(
                            userType = "staff",
                            title = "Staff"
                        ).apply { isHeader = true }
                    )
                    rawUsers.addAll(response?.staff.orEmpty().map { staff ->
                        staff.userType = "staff"
                        EntityMapper.toUserModel(staff)
                    })
                }

                if (!response?.visitors.isNullOrEmpty()) {
                    rawUsers.add(
                        UserModel().copy(
                            userType = "visitor",
                            title = "Visitors"
                        ).apply { isHeader = true }
                    )
                    rawUsers.addAll(response?.visitors.orEmpty().map { visitor ->
                        visitor.userType = "visitor"
                        EntityMapper.toUserModel(visitor)
                    })
                }

                collector.emit(ApiPayloadError(rawUsers))
            }

            else -> collector.emit(ApiMessageError(result.code, result.message))
        }
    }
}
