/*
 * Fetches the children and the rooms for one centre concurrently and maps both through
 * EntityMapper. It then emits the rooms, reordered so the first child's room leads, as a
 * GetStaffChildForMenuResult.
 */
package app.sync

import app.error.ApiError
import app.error.ApiPayloadError
import app.menu.GetStaffChildForMenuResult
import app.remote.LeftMenuDataContinuation
import app.ui.click.EntityMapper
import au.com.dortelio.entity.RoomEntity
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RoomSelectionLoader(
    private val outputCollector: FlowCollector<ApiError>,
    private val source: ReportRepository,
    private val centreId: String,
    private val authToken: String,
    private val parentId: String
) {
    suspend fun load() {
        coroutineScope {
            // Both requests start before either is awaited, so they run in parallel inside
            // coroutineScope.
            val childrenDeferred = async { FragmentComponent(source.api).dataSyncLoader(centreId, authToken, parentId) }
            val roomsDeferred = async {
                source.api.api.let { it.runSafely { LeftMenuDataContinuation(it, centreId, authToken, parentId)() } }
            }

            val childrenData = childrenDeferred.await()
            val roomsData = roomsDeferred.await()

            val children = (childrenData.payload as List<UserEntity>?)?.mapTo(ArrayList(), EntityMapper::mapUser)
            val rooms = (roomsData.payload as List<RoomEntity>?)?.mapTo(ArrayList(), EntityMapper::mapRoom)

            // Room of the first entry (staff/location: the room a staff member is in), moved to the top of the list
            val childRoomId = if (!children.isNullOrEmpty()) children[0].roomId else ""

            if (rooms != null) {
                // Each room's childList is set from its children before any reordering.
                rooms.forEach {
                    it.childList = it.children
                }
                // Removing the room and then adding it at index 0 moves the first matching room to
                // the top without duplicating it; with no match, the order stays as returned. For
                // example, rooms A, B, C with the child's room B become B, A, C.
                val selectedRoom = rooms.find { it.roomId == childRoomId }
                selectedRoom?.let {
                    rooms.remove(it)
                    rooms.add(0, it)
                }
            }

            // rooms is null when its payload was null, and it is emitted as is.
            outputCollector.emit(ApiPayloadError(GetStaffChildForMenuResult(rooms, false)))
        }
    }

}
