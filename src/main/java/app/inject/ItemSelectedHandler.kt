/*
 * Handles spinner selections for five cases, picking the behaviour by mode and casting first and
 * second to whatever that mode expects. Modes 0 and 2 turn a room choice into a room id or "all",
 * then reload attendance or request daily info. Mode 1 fills or clears the visitor sign-in inputs
 * from a user, and mode 3 filters an edit screen's selected media people by room. Any other mode
 * writes a number from a role spinner into a report item. The casts hold only when the caller
 * pairs each mode with matching objects, or a ClassCastException is thrown.
 */
package app.inject

import androidx.recyclerview.widget.b
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.viewModelScope
import au.com.dortelio.R
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.attendancedetail.AttendanceDetailActivity
import au.com.dortelio.ui.garsalix.GarsaLixActivity
import au.com.dortelio.ui.editmedia.EditMediaActivity
import au.com.dortelio.ui.publicmode.VisitorSignInFragment
import app.garsalix.reportUiError
import app.report.daily.getDailyInfo
import app.ui.profile.ProfileViewHolder
import app.ui.profile.ReportAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import prefs.PreferenceStore

class ItemSelectedHandler(private val mode: Int, private val first: Any, private val second: Any) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (mode) {
            0 -> {
                // Position 0 stands for "all"; any other position indexes the room list directly,
                // so the list's own element 0 is never read here.
                val value = if (position == 0) "all" else (first as List<RoomModel>)[position].id
                (second as AttendanceDetailActivity).binding.reportView.tag = value
                second.loadAttendance()
            }
            1 -> {
                // This user list is offset by one: position 0 means no choice and clears the
                // inputs, while position 3 picks element 2.
                val director = if (position == 0) null else (first as List<UserModel>)[position - 1]
                if (director == null) {
                    second as VisitorSignInFragment
                    second.binding.phoneInput.setText("")
                    second.binding.addressInput.setText("")
                    second.binding.emailInput.setText("")
                    second.binding.dateInput.setText("")
                    second.binding.nameInput.setText("")
                } else {
                    second as VisitorSignInFragment
                    // The fields as submitSignIn reads them: name, contact, organisation, WWC
                    // number, reason.
                    second.binding.phoneInput.setText(director.name)
                    second.binding.addressInput.setText(director.contactNo)
                    second.binding.dateInput.setText(director.organisation)
                    second.binding.emailInput.setText(director.wwcc)
                    second.binding.nameInput.setText(director.reason)
                }
            }
            2 -> {
                val value = if (position == 0) "all" else (first as List<RoomModel>)[position].id
                with((second as GarsaLixActivity).viewModel) {
                    // A missing preference store or key falls back to an empty string, so the
                    // request still goes out.
                    val centreId = PreferenceStore.preferences?.getString("pref_centre_id", "") ?: ""
                    val userId = PreferenceStore.preferences?.getString("pref_user_id", "") ?: ""
                    val token = PreferenceStore.preferences?.getString("pref_user_tkn", "") ?: ""
                    // Each emitted value passes through reportUiError, and collection runs in the
                    // view model's scope, so it stops when that view model is cleared.
                    useCase.getDailyInfo(centreId, userId, token, value, false)
                        .onEach { reportUiError(it) }
                        .launchIn(viewModelScope)
                }
            }
            3 -> {
                first as EditMediaActivity
                val viewModel = first.priviTixViewModel
                (second as List<RoomModel>)[position].let { room ->
                    val selectedMedia = first.selectedMedia
                    val selectedPeople = first.selectedPeople
                    // The "all" entry passes selectedMedia through unfiltered.
                    if (room.roomId != first.getString(R.string.all)) {
                        val selectedMedia1 = selectedMedia
                        val list = arrayListOf<UserModel>()
                        // Null or empty selected media gives an empty list for every room.
                        if (selectedMedia1 == null || selectedMedia1.isEmpty()) {
                            list
                        } else if (room.roomId == first.getString(R.string.focus_group)) {
                            if (selectedPeople == null || selectedPeople.isEmpty()) {
                                list
                            } else {
                                for (selectedUser in selectedPeople) {
                                    val user = selectedMedia1.firstOrNull { user -> user.id == selectedUser.userId }
                                    if (user != null) {
                                        list.add(user)
                                    }
                                }
                                list
                            }
                        } else {
                            // Any other room keeps the media users whose roomId equals the room's
                            // id, in their original order.
                            for (user in selectedMedia1) {
                                if (user.roomId == room.id) {
                                    list.add(user)
                                }
                            }
                            list
                        }
                    } else {
                        // This may be null when nothing is selected, and it goes to updateList
                        // unchanged.
                        selectedMedia
                    }
                }.let { list -> first.tagAdapter.updateList(list) }
            }
            else -> {
                (first as ProfileViewHolder).let { viewHolder ->
                    if (viewHolder.b() < (second as ReportAdapter).items.size) {
                        // Proceeds only when b() gives an index within the adapter's items,
                        // neither negative nor past the end.
                        if (viewHolder.b() >= 0) {
                            val vo = second.items[viewHolder.b()] as ReportModel
                            // Trimming drops leading and trailing spaces and control characters,
                            // so " 12 " is stored as 12, while a blank choice leaves the item
                            // untouched.
                            val text = viewHolder.roleSpinner.selectedItem.toString().trim { it <= ' ' }
                            if (text.isNotEmpty()) {
                                vo.amount = text.toInt()
                                vo.isFlagged = true
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clearing the selection leaves all state as it was.
     */
    override fun onNothingSelected(item: AdapterView<*>?) {
    }
}
