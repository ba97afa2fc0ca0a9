/*
 * Handles view-model results for the staff check-in screen in one of two ways, fixed when the
 * observer is built. In mode 0 a room list is marked against the room id and name saved in
 * preferences. It is then wrapped in a new PublicModeAdapter and attached to the binding's
 * recycler view. In other modes a room id is searched for in that adapter's filtered items, and
 * only the matching row is cleared and redrawn. That second path works on whatever adapter the
 * first path last stored on the activity.
 */
package app.sms.viewholders

import app.publicmode.PublicModeAdapter
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.staffcheckin.StaffCheckInActivity
import app.ui.BaseViewModelObserver
import app.binding2.ListPanelBinding
import app.dortelio.helper.AppHelper
import app.di.StringResources

// Mode 0 receives the room list, any other mode the id of a room to un-highlight
class RoomListObserver : BaseViewModelObserver {
    private val activity: StaffCheckInActivity
    private val mode: Int

    constructor(staffCheckInActivity: StaffCheckInActivity, mode: Int) : super(staffCheckInActivity) {
        this.mode = mode
        activity = staffCheckInActivity
    }

    /**
     * In mode 0 only invalid_user has an effect, which is a logout. Every other code in mode 0 is
     * dropped without reaching the base handler, while other modes pass all codes up.
     */
    override fun onErrorRes(type: Int) {
        when (mode) {
            0 -> when (type) {
                StringResources.invalid_user -> activity.logout()
            }
            else -> super.onErrorRes(type)
        }
    }

    override fun onSuccess(data: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked. If data is null, only the base handler runs and no
                // adapter is built.
                val list = data as List<RoomModel>?
                super.onSuccess(list)
                if (list != null) {
                    val sharedPreferences = AppHelper.prefs
                    // Missing preferences or keys become empty strings, and the isNotEmpty guards
                    // below then stop any room from matching on that field.
                    val savedRoomId = sharedPreferences?.getString("pref_room_id", "") ?: ""
                    val savedRoomName = sharedPreferences?.getString("pref_room_name", "") ?: ""
                    // A room is highlighted when it matches the saved room id or name
                    for (roomModel in list) {
                        roomModel.isHighlighted =
                            savedRoomId.isNotEmpty() && roomModel.id == savedRoomId ||
                                savedRoomName.isNotEmpty() && roomModel.roomName == savedRoomName
                    }
                    // A fresh adapter replaces any earlier one on each delivery, so highlights are
                    // recomputed from preferences every time.
                    activity.adapter = PublicModeAdapter(activity, activity, list)
                    val binding = activity.binding as ListPanelBinding
                    binding.recyclerView.adapter = activity.adapter
                }
            }
            else -> {
                val roomId = data as String?
                super.onSuccess(roomId)
                if (roomId != null) {
                    val publicModeAdapter = activity.adapter
                    // The search runs over filteredItems, and the index it finds is passed
                    // unchanged to notifyItemChanged. It compares roomId, not the id property that
                    // mode 0 matches on.
                    val filteredList = publicModeAdapter.filteredItems
                    if (filteredList != null && filteredList.isNotEmpty()) {
                        val it = publicModeAdapter.filteredItems!!.iterator()
                        // Counts the non-matching items before the first hit, so a match in the
                        // third item gives index 2. Reaching the end sets -1.
                        var index = 0
                        while (true) {
                            if (!it.hasNext()) {
                                index = -1
                                break
                            } else if ((it.next() as RoomModel).roomId == roomId) {
                                break
                            } else {
                                index++
                            }
                        }
                        // A value of -1 means no item matched, so nothing is changed or redrawn.
                        if (index >= 0) {
                            (publicModeAdapter.filteredItems!![index] as RoomModel).isHighlighted = false
                            publicModeAdapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }
}
