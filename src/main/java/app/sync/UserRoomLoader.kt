/*
 * Loads a centre's children with ChildrenContinuation and turns them into two lists for a
 * PriviTixResult payload. The first is the user models, each marked highlighted when its id is
 * among the given children. The second is a room list built from their room names: an entry named
 * after the centre first, then the distinct rooms sorted by name, then an activity entry when
 * reportActivities has items. A DefaultApiError is emitted first, and a failed call becomes an
 * ApiMessageError with its code and message.
 */
package app.sync

import app.remote.ChildrenContinuation
import au.com.dortelio.entity.UserEntity

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import kotlinx.coroutines.flow.flow
import app.ui.click.EntityMapper
import privitix.PriviTixResult

fun ReportRepository3.userRoomLoader(
    centreId: String,
    startedAt: String,
    endedAt: String,
    centreName: String,
    reportActivities: ArrayList<*>?,
    activityName: String,
    children: List<UserModel>?
) = flow {

    emit(DefaultApiError())

    // The centre's children (children/get, with the user id and token)
    val result = api.api.runSafely { ChildrenContinuation(api.api, centreId, startedAt, endedAt)() }
    if (result is ApiPayloadError) {

        // A null payload gives no users, and the room list then still holds the centre entry.
        val users: List<UserModel> = (result.payload as List<UserEntity>?)?.map { EntityMapper.toUserModel(it) } ?: ArrayList()
        // A null children list leaves every user unhighlighted, and matching is by id only.
        users.forEach { user ->
            user.highlighted = (children?.any { it.id == user.id } ?: false)
        }

        // Each user contributes at most one room entry; a room already seen is added only once
        val rooms: ArrayList<BaseModel> = ArrayList(0)
        // roomKeys holds room names only, so the same room name under two centres gives a single
        // entry.
        val roomKeys = ArrayList<String>()
        // return@forEach skips roomName2 only when roomName was added, so a user whose roomName is
        // already listed can still add roomName2. Both cases need a non-empty centre, which is
        // stored as the entry's room.
        users.forEach { user ->
            if (user.roomName.isNotEmpty() && user.centre.isNotEmpty() && !roomKeys.contains(user.roomName)) {
                roomKeys.add(user.roomName)
                rooms += RoomModel(
                    roomName = user.roomName,
                    room = user.centre,
                ).apply {
                    highlighted = true
                }
                return@forEach
            }
            if (user.roomName2.isNotEmpty() && user.centre.isNotEmpty() && !roomKeys.contains(user.roomName2)) {
                roomKeys.add(user.roomName2)
                rooms += RoomModel(
                    roomName = user.roomName2,
                    room = user.centre,
                ).apply {
                    highlighted = true
                }
            }
        }

        // Sorting uses String's case-sensitive order, so "Possums" comes before "koalas".
        if (rooms.size > 1) {
            rooms.sortWith(compareBy { (it as RoomModel).roomName })
        }

        // The centre entry is inserted after sorting so that it always stays first.
        rooms.add(
            0,
            RoomModel(
                roomName = centreName,
                room = centreName,
            ).apply {
                highlighted = true
            }
        )

        // The activity entry goes last and, unlike the others, is not set highlighted here.
        if (!reportActivities.isNullOrEmpty()) {
            rooms.add(
                rooms.size,
                RoomModel(
                roomName = activityName,
                room = activityName,
            ))
        }
        emit(
            ApiPayloadError(
                PriviTixResult(
                    userItems = users,
                    rooms = rooms
                )
            )
        )
    } else {
        emit(ApiMessageError(result.code, result.message))
    }
}
