/*
 * Reacts to a dialog button press for a single room, and the order of the constructor arguments
 * picks the behaviour: (activity, room) gives mode 0 and (room, activity) gives mode 1. Mode 0
 * starts the repository's sign-in flow with the stored centre, user, token and full name plus the
 * room's id and display name. That flow runs upstream on the IO dispatcher, and each result it
 * emits goes to the view model's event flow through roomRefreshCoroutine. Other modes clear the
 * room's highlight. The button index is ignored in both modes.
 */
package app.sms.viewholders

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity
import app.dortelio.helper.AppUtils
import app.sync.signInRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Mode 0 signs the staff member into the room, any other mode clears the room's highlight
class StaffCheckInDialogListener: DialogInterface.OnClickListener  {
    private val activity: StaffCheckInActivity
    private val room: RoomModel
    private val mode: Int

    constructor(activity: StaffCheckInActivity, room: RoomModel) {
        this.mode = 0
        this.activity = activity
        this.room = room
    }

    constructor(room: RoomModel, activity: StaffCheckInActivity) {
        this.mode = 1
        this.room = room
        this.activity = activity
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            0 -> {
                val viewModel = activity.viewModel
                // The display name is resolved at click time, using the activity as context.
                val roomName = room.getDisplayName(activity)
                val roomId = room.id
                // The sign-in result is passed on to the view model while it is alive
                viewModel.repository.signInRoom(
                    AppUtils.getCentreId(),
                    AppUtils.getUserId(),
                    AppUtils.getUserToken(),
                    AppUtils.getFullName(),
                    roomId,
                    roomName
                )
                    .flowOn(Dispatchers.IO)
                    .onEach { roomRefreshCoroutine(viewModel, it) }
                    .launchIn(viewModel.viewModelScope)
            }
            else -> {
                // The flag is cleared on the RoomModel object the adapter holds. No row position
                // is known here, so the whole list is redrawn.
                room.isHighlighted = false
                activity.adapter.notifyDataSetChanged()
            }
        }
    }
}
