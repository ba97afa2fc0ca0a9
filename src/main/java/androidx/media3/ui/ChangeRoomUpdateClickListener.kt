package androidx.media3.ui

import android.view.View
import android.app.AlertDialog
import au.com.dortelio.R
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.report.attendances.AttendancesFragment
import dialogbinding.DialogChangeChildRoomMultipleBinding
import rooms.ChildRoomAdapter

/**
 * The update button of the "change room" dialog for several children: moves the selected
 * children to the room picked in the spinner, or tells the user the room is invalid; the dialog
 * closes either way.
 */
class ChangeRoomUpdateClickListener(
    private val binding: DialogChangeChildRoomMultipleBinding,
    private val fragment: AttendancesFragment,
    private val adapter: ChildRoomAdapter,
    private val dialog: AlertDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val roomName = binding.dialogChangeRoomMultipleSpn.selectedItem?.toString()
        val room = (fragment.getRooms() as List<RoomModel>).firstOrNull { it.roomName == roomName && it.roomName != "All" }
        if (room != null && fragment.selectedChildren.isNotEmpty()) {
            fragment.getRecyclerView().closeOpenedItems()
            fragment.viewModel.changeChildRoom(fragment.selectedChildren, room.id)
        } else {
            fragment.showMessage(R.string.invalid_room)
        }
        dialog.dismiss()
    }
}
