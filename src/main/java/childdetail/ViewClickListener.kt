/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The integer caseId
 * given at construction picks a branch of onClick, and the three untyped slots target, data and
 * owner carry the objects that branch casts back to concrete types. Most branches either validate
 * dialog input and hand it to a view model or fragment, or forward a list row's model to an item
 * listener. Branches 11 and 12 toggle the highlighted flags of room and tag models behind filter
 * chips, and branch 13 later reads those same flags to rebuild the filtered people list. Chip
 * clicks therefore take effect only once the apply click runs.
 */
package childdetail

import app.home.uploadImage
import app.home.submitForm
import androidx.recyclerview.widget.b
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Toast

import androidx.appcompat.widget.ListPopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope

import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.BoardModel
import au.com.dortelio.domain.model.BookingRoomModel
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.CommentModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.boarddetails.BoardDetailsActivity
import au.com.dortelio.ui.norrotia.NorroTiaActivity
import au.com.dortelio.ui.childdetail.ChildDetailSharedViewModel
import au.com.dortelio.ui.messageboard.list.MessageListActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity
import au.com.dortelio.ui.privitix.PriviTixActivity
import au.com.dortelio.ui.privitix.PriviTixViewModel
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.CasualCalendarView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomImageButton
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.view.datetimepicker.widget.SingleDateAndTimePicker
import au.com.dortelio.ui.view.messageview.MessageView

import com.codegames.swipereveallayout.SwipeRevealLayout
import com.google.android.gms.internal.ads.uf_2
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import app.publicmode.PublicModeAdapter
import app.binding.DialogBinding
import app.calendar.CalendarAdapter
import app.calendar.CalendarViewHolder
import app.checklist.ChecklistFragment
import app.holder.AddNoteDialogBinding
import app.ui.BaseFragment
import app.binding2.ItemMenuBinding
import app.binding2.SearchPanelBinding
import app.datetime.DateTimePickerDialog
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.binding.ViewHolderBinding
import app.binding.MediaUploader as ItemBinding2
import app.listing.ListingAdapter
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.menu.MenuAdapter
import au.com.dortelio.ui.view.messageview.sendComment
import app.menu.MenuChildViewHolder
import app.attendance2.PinFragment
import au.com.dortelio.R
import app.ralbelia.ClickableViewHolder
import app.ralbelia.CalvoTorAdapter
import app.ralbelia.UserItemClickListener
import text.StringUtils
import app.reflections.BindingViewHolder
import roster.MultiViewAdapter

import java.util.Calendar

/**
 * Holds only the references and branch id given at construction, and each click re-reads them. A
 * slot whose object does not match the type its branch casts to makes that click throw
 * ClassCastException.
 */
class ViewClickListener(
    val target: Any?,
    val data: Any?,
    val owner: Any?,
    val caseId: Int,
) : View.OnClickListener {

    /**
     * Exactly one branch runs per click. A return inside a branch ends the whole click handling,
     * which is how the date bounds check and the chip scans stop without further effect.
     */
    override fun onClick(view: View?) {
        // Ids 0 to 18 each have a branch; every other value, negative ones included, falls through
        // to the calendar day branch at the end.
        when (caseId) {
            0 -> {
                // The add-note dialog's submit: a typed note is saved on the profile's child and
                // the dialog closes (NoteSubmitClickListener does it; failed validation leaves the
                // dialog open).
                NoteSubmitClickListener(target as CustomEditText, data as ChildDetailFragment, owner as AlertDialog, 0)
                    .onClick(view)
            }
            1 -> {
                val multiViewAdapter = target as MultiViewAdapter
                val list = ArrayList<BaseModel>()
                // Highlighted booking rooms from items are gathered only when filteredItems is
                // non-null; otherwise the list stays empty and confirming passes no rooms to
                // addAttendance.
                if (multiViewAdapter.filteredItems != null) {
                    multiViewAdapter.items.forEach {
                        it as BookingRoomModel
                        if (it.highlighted) {
                            list.add(it)
                        }
                    }
                }
                // The room dialog closes before the confirmation appears, so cancelling the
                // confirmation does not bring it back.
                val alertDialog = owner as AlertDialog
                alertDialog.dismiss()
                val childDailyInfoFragment = data as ChildDailyInfoFragment
                AppHelper.showAlert(
                    childDailyInfoFragment.baseActivity,
                    childDailyInfoFragment.getString(R.string.attendance),
                    childDailyInfoFragment.getString(R.string.msg_confirm_add_new_attendance_with_selected),
                    childDailyInfoFragment.getString(R.string.ok),
                    childDailyInfoFragment.getString(R.string.cancel),
                    // Confirming adds the child's attendance in the highlighted rooms.
                    { _, _ ->
                        childDailyInfoFragment.childDetailViewModel.addAttendance(
                            childDailyInfoFragment.child, list.filterIsInstance<BookingRoomModel>()
                        )
                    }, null, true
                )
            }
            2 -> {
                // The picked date is checked against the dialog's optional bounds; a null bound is
                // simply not checked.
                val selectedDate = (target as SingleDateAndTimePicker).getDate()
                val dateTimePickerDialog = data as DateTimePickerDialog
                val minDate = dateTimePickerDialog.minDate
                if (minDate != null) {
                    // The same two Calendar fields are zeroed on both copies, so a difference held
                    // only in those fields never counts against the pick.
                    val calendarInstance = Calendar.getInstance().apply {
                        time = selectedDate
                        set(14, 0)
                        set(13, 0)
                    }
                    val calendarInstance2 = Calendar.getInstance().apply {
                        time = minDate
                        set(14, 0)
                        set(13, 0)
                    }
                    // Rejects only when the minimum is strictly later than the pick, so a pick
                    // equal to the bound after zeroing is accepted and the bound is inclusive.
                    if (calendarInstance2.time.compareTo(calendarInstance.time) > 0) {
                        val context = dateTimePickerDialog.context
                        Toast.makeText(
                            context,
                            R.string.please_select_valid_date,
                            0
                        ).show()
                        // Returning here skips both the listener and the dismiss, so the picker
                        // stays open for another choice.
                        return
                    }
                }
                val maxDate = dateTimePickerDialog.maxDate
                if (maxDate != null) {
                    val calendarInstance = Calendar.getInstance().apply {
                        time = selectedDate
                        set(14, 0)
                        set(13, 0)
                    }
                    val calendarInstance2 = Calendar.getInstance().apply {
                        time = maxDate
                        set(14, 0)
                        set(13, 0)
                    }
                    // Mirror of the minimum check: the pick is rejected only when the maximum is
                    // strictly earlier, so an equal pick passes.
                    if (calendarInstance2.time.compareTo(calendarInstance.time) < 0) {
                        val context2 = dateTimePickerDialog.context
                        Toast.makeText(
                            context2,
                            R.string.please_select_valid_date,
                            0
                        ).show()
                        return
                    }
                }
                // With no pickListener set, a valid pick still closes the dialog but reports the
                // date to no one.
                val pickListener = dateTimePickerDialog.pickListener
                if (pickListener != null) {
                    pickListener.onDateSelected(selectedDate)
                }
                (owner as androidx.appcompat.app.AlertDialog).dismiss()
            }
            3 -> {
                val customEditText2 = (target as DialogBinding).input as CustomEditText
                // validateInput must pass before the text is read; a failed check leaves the
                // dialog as it is.
                if (AppHelper.validateInput(true, customEditText2)) {
                    val input = customEditText2.text.toString()
                    // Nothing is submitted when the adapter has no selected room, and this branch
                    // never dismisses the dialog in either case.
                    val selectedItem = (data as PublicModeAdapter).selectedItem as RoomModel?
                    if (selectedItem != null) {
                        val homeFragment = owner as PublicModeHomeFragment
                        // The room's id and its display name, resolved against the fragment's
                        // activity, are sent together with the typed text.
                        homeFragment.viewModel.submitForm(
                            input, selectedItem.id, selectedItem.getDisplayName(homeFragment.baseActivity)
                        )
                    }
                }
            }
            4 -> {
                val defaultPosition = MessageView.DEFAULT_POSITION
                val viewHolder = target as ViewHolderBinding
                val commentModel = data as CommentModel
                val swipeRevealLayout = viewHolder.rootView as SwipeRevealLayout
                // The clicked comment is stored as the tag of the row's swipe layout before it is
                // sent.
                swipeRevealLayout.tag = commentModel
                val messageView = owner as MessageView
                val listener = messageView.listener
                val baseMessageModel = messageView.message
                // The message view's listener must be a MessageListActivity; the comment goes out
                // together with the message it belongs to.
                val messageListActivity = listener as MessageListActivity
                messageListActivity.messageViewModel.sendComment(baseMessageModel, commentModel, true)
            }
            5 -> {
                val itemViewHolder = target as ViewHolder
                // A negative b() makes the click a no-op, so no index lookup is tried.
                if (itemViewHolder.b() >= 0) {
                    val multiViewAdapter = data as MultiViewAdapter
                    val baseModel = multiViewAdapter.items[itemViewHolder.b()] as BaseModel
                    val floatingListener = multiViewAdapter.listener
                    // Without a listener nothing happens; otherwise it gets the row's model, the
                    // item menu binding's root view and the same b() value.
                    if (floatingListener != null) {
                        val root: View = (owner as ItemMenuBinding).root
                        floatingListener.onItemClick(baseModel, root, itemViewHolder.b())
                    }
                }
            }
            6 -> {
                val menuAdapter = target as MenuAdapter
                val parentFragment = menuAdapter.fragment
                // A null view throws here, before the fragment is called.
                val clickedView = view!!
                val menuChildViewHolder = owner as MenuChildViewHolder
                val position = menuChildViewHolder.b()
                // childPosition (the row's place in its group) stays -1 when b() returns -1.
                val childPosition = if (position != -1) {
                    menuAdapter.childPosition(position)
                } else {
                    -1
                }

                val baseModel2 = data as BaseModel
                // The adapter's fragment, not the adapter, handles the click, with the model from
                // data and the position from childPosition.
                parentFragment.onItemClick(baseModel2, clickedView, childPosition)
            }
            7 -> {
                val resolvedList = data as ArrayList<BaseModel>
                val addDalveLixActivity = target as AddDalveLixActivity
                // Every element of data must be a UserModel; staffList gets the full list while
                // the adapter below shows only the highlighted subset.
                addDalveLixActivity.staffList = resolvedList as List<UserModel>
                val list = ArrayList<BaseModel>()
                resolvedList.forEach { item ->
                    item as UserModel
                    // Highlighted users are collected, and the adapter is refreshed once
                    // afterwards, so an empty selection clears it.
                    if (item.highlighted) {
                        list.add(item)
                    }
                }
                val staffAdapter = addDalveLixActivity.staffAdapter
                staffAdapter.setItems(list)
                // The full refresh follows setItems, and only then does the picker dialog in owner
                // close.
                staffAdapter.notifyDataSetChanged()
                (owner as AlertDialog).dismiss()
            }
            8 -> {
                val boardModel = data as BoardModel
                // The board and list ids of the model in data identify where the new card goes;
                // owner's BoardModel and a null last argument are passed along with them.
                val boardId = boardModel.boardId
                val listId = boardModel.listId
                val detailsActivity = target as BoardDetailsActivity
                val detailAdapter = owner as BoardModel
                BoardDetailsActivity.openAddBoardCard(
                    detailsActivity, boardId, listId, detailAdapter, null
                )
            }
            9 -> {
                val reflectionActivity = target as ReflectionActivity
                // The member list is replaced wholesale and filtered before the dialog closes.
                reflectionActivity.member = data as ArrayList<UserModel>
                reflectionActivity.filterSelectedMembers()
                (owner as AlertDialog).dismiss()
            }
            10 -> {
                val multiViewAdapter2 = target as MultiViewAdapter
                val floatingListener2 = multiViewAdapter2.listener
                if (floatingListener2 != null) {
                    val items = multiViewAdapter2.items
                    val bindingViewHolder = data as BindingViewHolder
                    // The item is read at b() without a range check, so b() must be a valid index
                    // of items whenever a listener is set.
                    val item = items[bindingViewHolder.b()]
                    val root2 = (owner as uf_2).L as ConstraintLayout
                    floatingListener2.onItemClick(item, root2, bindingViewHolder.b())
                }
            }
            11 -> {
                val defaultResult = PriviTixActivity.DEFAULT_RESULT
                val chip = view as Chip
                // isChecked is the chip's state after the click, and it drives every flag change
                // below.
                val isChecked = chip.isChecked
                val roomModel = target as RoomModel
                val priviTixActivity = data as PriviTixActivity
                // Three cases by the clicked room's roomId: the "all" string, the focus group
                // string, or any other room.
                if (roomModel.roomId == priviTixActivity.getString(R.string.all)) {
                    priviTixActivity.setFilterCheckBoxesEnabled(true)
                    val roomCount = (priviTixActivity.dialogBinding.M as ChipGroup).childCount
                    // For example, with chips All, Room A and Focus Group and All just checked,
                    // All and Room A end checked and Focus Group unchecked, since the match is on
                    // chip text; unchecking All clears all three.
                    for (index in 0 until roomCount) {
                        val chip2 = (priviTixActivity.dialogBinding.M as ChipGroup).getChildAt(index) as Chip
                        val shouldCheck = isChecked && chip2.text != priviTixActivity.getString(R.string.focus_group)
                        val tagModel = chip2.tag as RoomModel
                        chip2.isChecked = shouldCheck
                        tagModel.highlighted = shouldCheck
                    }
                } else if (roomModel.roomId == priviTixActivity.getString(R.string.focus_group)) {
                    // Focus group is exclusive: every chip and its model is cleared first, then
                    // only the clicked chip gets its new state back.
                    val roomCount = (priviTixActivity.dialogBinding.M as ChipGroup).childCount
                    for (index in 0 until roomCount) {
                        val chip3 = (priviTixActivity.dialogBinding.M as ChipGroup).getChildAt(index) as Chip
                        val tagModel = chip3.tag as RoomModel
                        chip3.isChecked = false
                        tagModel.highlighted = false
                    }
                    chip.isChecked = isChecked
                    roomModel.highlighted = isChecked
                    // Day filter checkboxes are disabled while focus group is checked and enabled
                    // again when it is unchecked.
                    priviTixActivity.setFilterCheckBoxesEnabled(!isChecked)
                } else {
                    priviTixActivity.setFilterCheckBoxesEnabled(true)
                    roomModel.highlighted = isChecked
                    // The chip at index 0 is treated as the All chip, and the last chip is tested
                    // for the focus group id.
                    val viewGroup = priviTixActivity.dialogBinding.M as ViewGroup
                    val childAt = viewGroup.getChildAt(0) as Chip
                    val tag = childAt.tag as RoomModel
                    if (isChecked) {
                        val chip4 = viewGroup.getChildAt(viewGroup.childCount - 1) as Chip
                        val tag2 = chip4.tag as RoomModel
                        // Checking a plain room unchecks the focus group chip when it sits last.
                        if (tag2.roomId == priviTixActivity.getString(R.string.focus_group)) {
                            tag2.highlighted = false
                            chip4.isChecked = false
                        }
                        // The "All" chip is checked only once every room with an id is selected
                        val iterator = (owner as ArrayList<RoomModel>).iterator()
                        do {
                            if (iterator.hasNext()) {
                                val next = iterator.next()
                                // Worked case: rooms r1, r2 and one with an empty id. With r1
                                // checked and r2 not, the scan returns at r2 and All stays
                                // unchecked; once r2 is checked too, the iterator runs out and All
                                // is checked.
                                if (next.id.length <= 0 || next.highlighted) {
                                    continue
                                } else {
                                    return
                                }
                            } else {
                                childAt.isChecked = true
                                tag.highlighted = true
                                return
                            }
                        } while (true)
                    } else {
                        // Unchecking any plain room unchecks All, even while other rooms stay
                        // checked.
                        childAt.isChecked = false
                        tag.highlighted = false
                    }
                }
            }
            12 -> {
                val defaultResult = PriviTixActivity.DEFAULT_RESULT
                // Same pattern as the room chips, applied to child tags and without a focus group
                // case.
                val isChecked2 = (view as Chip).isChecked
                val childTagModel = target as ChildTagModel
                val priviTixActivity2 = data as PriviTixActivity
                if (childTagModel.tag == priviTixActivity2.getString(R.string.all)) {
                    // Choosing All copies its new state to every tag chip and model, the All chip
                    // included.
                    val tagCount = (priviTixActivity2.dialogBinding.X as ChipGroup).childCount
                    for (index in 0 until tagCount) {
                        val chip5 = (priviTixActivity2.dialogBinding.X as ChipGroup).getChildAt(index) as Chip
                        val tagModel = chip5.tag as ChildTagModel
                        chip5.isChecked = isChecked2
                        tagModel.highlighted = isChecked2
                    }
                } else {
                    childTagModel.highlighted = isChecked2
                    val viewGroup2 = priviTixActivity2.dialogBinding.X as ViewGroup
                    // The chip at index 0 stands for All here as well.
                    val childAt2 = viewGroup2.getChildAt(0) as Chip
                    val tag3 = childAt2.tag as ChildTagModel
                    if (isChecked2) {
                        // The "All" chip is checked only once every tag with a name is selected
                        val iterator2 = (owner as ArrayList<ChildTagModel>).iterator()
                        do {
                            if (iterator2.hasNext()) {
                                val next2 = iterator2.next()
                                // Tags with an empty name, and the "All" tag itself, are skipped,
                                // so they never hold back the "All" chip.
                                if (next2.tag.length <= 0 || next2.highlighted ||
                                    next2.tag == priviTixActivity2.getString(R.string.all)) {
                                    continue
                                } else {
                                    return
                                }
                            } else {
                                childAt2.isChecked = true
                                tag3.highlighted = true
                                return
                            }
                        } while (true)
                    } else {
                        // Any tag being unchecked clears All.
                        childAt2.isChecked = false
                        tag3.highlighted = false
                    }
                }
            }
            13 -> {
                val priviTixActivity3 = target as PriviTixActivity
                // The five day checkboxes are read into the activity's flags, and the rooms and
                // tags passed in replace the activity's lists before filtering.
                priviTixActivity3.isFilterMonChecked =
                    (priviTixActivity3.dialogBinding.C0 as CheckBox).isChecked
                priviTixActivity3.isFilterTueChecked =
                    (priviTixActivity3.dialogBinding.E0 as CheckBox).isChecked
                priviTixActivity3.isFilterWedChecked =
                    (priviTixActivity3.dialogBinding.F0 as CheckBox).isChecked
                priviTixActivity3.isFilterThuChecked =
                    (priviTixActivity3.dialogBinding.D0 as CheckBox).isChecked
                priviTixActivity3.isFilterFriChecked =
                    (priviTixActivity3.dialogBinding.Z as CheckBox).isChecked
                priviTixActivity3.rooms = data as ArrayList<RoomModel>
                priviTixActivity3.tags = owner as ArrayList<ChildTagModel>
                // The filter popup closes before the summary text and the list are rebuilt.
                priviTixActivity3.filterPopup.dismiss()
                // str becomes the summary text. str2 is empty for the first highlighted room and
                // ", " for each later one, and both go into joinToBuilder before the room name is
                // appended.
                var str = ""
                var str2 = ""
                for (item2 in priviTixActivity3.rooms!!) {
                    if (!item2.highlighted) continue
                    // A highlighted All or focus group room replaces whatever was built so far
                    // with its own label and stops the loop; for example, highlighted Room A
                    // followed by All yields just the All label.
                    if (item2.roomId == priviTixActivity3.getString(R.string.all)) {
                        str = priviTixActivity3.getString(R.string.all)
                        break
                    }
                    if (item2.roomId == priviTixActivity3.getString(R.string.focus_group)) {
                        str = priviTixActivity3.getString(R.string.focus_group)
                        break
                    }
                    str = StringUtils.joinToBuilder(str, str2).append(item2.roomName).toString()
                    str2 = ", "
                }
                (priviTixActivity3.binding as SearchPanelBinding).emptyText.text = str
                val priviTixViewModel = priviTixActivity3.viewModel
                val people = priviTixActivity3.people
                val roomList = priviTixActivity3.rooms
                val tagList = priviTixActivity3.tags
                val focusGroupPeople = priviTixActivity3.focusGroupPeople
                // Indexes 0 to 4 hold Monday to Friday, the order the day checks below read them
                // in.
                val isDayChecked = booleanArrayOf(
                    priviTixActivity3.isFilterMonChecked,
                    priviTixActivity3.isFilterTueChecked,
                    priviTixActivity3.isFilterWedChecked,
                    priviTixActivity3.isFilterThuChecked,
                    priviTixActivity3.isFilterFriChecked
                )
                val filtered = ArrayList<UserModel>()
                // With a null or empty people list, the adapter is given an empty list.
                if (!people.isNullOrEmpty()) {
                    var selectedAll = false
                    var selectedFocus = false
                    val selectedRoomIds = ArrayList<String>()
                    // As in the summary loop, a highlighted All or focus group room stops the
                    // scan, so rooms after it add no ids.
                    for (room in roomList!!) {
                        if (!room.highlighted) continue
                        val allId = priviTixActivity3.getString(R.string.all)
                        if (room.roomId == allId) {
                            selectedAll = true
                            break
                        }
                        val focusId = priviTixActivity3.getString(R.string.focus_group)
                        if (room.roomId == focusId) {
                            selectedFocus = true
                            break
                        }
                        selectedRoomIds.add(room.id)
                    }
                    var selectedAllTags = false
                    val selectedTagNames = ArrayList<String>()
                    // A highlighted All tag turns tag matching off entirely; otherwise only the
                    // highlighted tag names are matched.
                    for (childTag in tagList!!) {
                        if (!childTag.highlighted) continue
                        val allTags = priviTixActivity3.getString(R.string.all)
                        if (childTag.tag == allTags) {
                            selectedAllTags = true
                            break
                        }
                        selectedTagNames.add(childTag.tag)
                    }
                    // Focus group overrides the room and day filters: people are kept in
                    // focusGroupPeople order and are still subject to the tag filter.
                    if (selectedFocus) {
                        if (!focusGroupPeople.isNullOrEmpty()) {
                            // Focus group entries are resolved against the full people list
                            for (focusPerson in focusGroupPeople) {
                                // A focus entry whose childId matches no person is dropped; the
                                // tag test uses the focus entry, while the user added is the
                                // matched person.
                                val match = people.find { it.id == focusPerson.childId }
                                if (match != null) {
                                    if (selectedAllTags ||
                                        PriviTixViewModel.hasMatchingOutcome(focusPerson, selectedTagNames)) {
                                        filtered.add(match)
                                    }
                                }
                            }
                        }
                    } else {
                        for (user in people) {
                            // A user passes the room test when All is selected or the user's
                            // roomId is among the highlighted room ids.
                            if (selectedAll || selectedRoomIds.contains(user.roomId)) {
                                // lastCheckedDay only records whether any day is checked; when it
                                // stays -1, no day filter applies and every user in a selected
                                // room passes this test.
                                var lastCheckedDay = -1
                                for (day in 0..4) {
                                    if (isDayChecked[day]) lastCheckedDay = day
                                }
                                // A user passes if any checked day has at least one of its four
                                // slots set. For example, with Mon and Wed checked, a user with
                                // only isWednesday2 passes.
                                if (lastCheckedDay == -1 ||
                                    (isDayChecked[0] && (user.isMonday || user.isMondayAlt || user.isMonday2 || user.isMonday2Alt)) ||
                                    (isDayChecked[1] && (user.isTuesday || user.isTuesdayAlt || user.isTuesday2 || user.isTuesday2Alt)) ||
                                    (isDayChecked[2] && (user.isWednesday || user.isWednesdayAlt || user.isWednesday2 || user.isWednesday2Alt)) ||
                                    (isDayChecked[3] && (user.isThursday || user.isThursdayAlt || user.isThursday2 || user.isThursday2Alt)) ||
                                    (isDayChecked[4] && (user.isFriday || user.isFridayAlt || user.isFriday2 || user.isFriday2Alt))) {
                                    // hasMatchingOutcome decides the tag test for each user unless
                                    // the All tag is highlighted.
                                    if (selectedAllTags ||
                                        PriviTixViewModel.hasMatchingOutcome(user, selectedTagNames)) {
                                        filtered.add(user)
                                    }
                                }
                            }
                        }
                    }
                }
                // The adapter receives the new list even when it is empty.
                priviTixActivity3.adapter.updateList(filtered)
            }
            14 -> {
                val clickableViewHolder = target as ClickableViewHolder
                // A negative b() makes the click do nothing.
                if (clickableViewHolder.b() >= 0) {
                    val calvoTorAdapter = data as CalvoTorAdapter
                    val item2 = calvoTorAdapter.items[clickableViewHolder.b()] as UserModel
                    val mutableList = calvoTorAdapter.options.clone() as ArrayList<BaseModel>
                    // Options are trimmed only while totalView is empty; with any text in it, the
                    // popup shows every option.
                    if (calvoTorAdapter.totalView.text.length == 0) {
                        if (item2.sleep.isNotEmpty()) {
                            // Positions are compared case-insensitively: index is the last sleep
                            // or rest entry and index2 the last woke entry, each -1 when absent.
                            val index = item2.sleep.indexOfLast {
                                val lowercase = it.position.lowercase()
                                lowercase == "sleep" ||
                                        lowercase == "rest"
                            }
                            val index2 = item2.sleep.indexOfLast {
                                it.position
                                    .lowercase() == "woke"
                            }
                            if (index >= 0 || index2 >= 0) {
                                // Example: positions Sleep, Woke, Rest give index 2 and index2 1,
                                // so the first two options go; Sleep, Woke give 0 and 1, so the
                                // third goes. Index 1 is removed before index 0 so the second
                                // removal is not shifted.
                                if (index > index2) {
                                    mutableList.removeAt(1)
                                    mutableList.removeAt(0)
                                } else {
                                    mutableList.removeAt(2)
                                }
                            } else {
                                // With no matching sleep entry, as with an empty sleep list, the
                                // third option is removed, so the options need at least three
                                // entries whenever totalView is empty.
                                mutableList.removeAt(2)
                            }
                        } else {
                            mutableList.removeAt(2)
                        }
                    }
                    val activity = calvoTorAdapter.activity
                    val listPopupWindow = ListPopupWindow(activity)
                    listPopupWindow.setAdapter(ListingAdapter(activity, mutableList))
                    listPopupWindow.isModal = true

                    // The tablet layout is inflated only to probe for the layout_tablet view and
                    // is never attached.
                    val viewInflate = LayoutInflater.from(activity).inflate(R.layout.layout_tablet, null as ViewGroup?, false)
                    val tabletView = ViewBindings.findChildViewById<View>(viewInflate, R.id.layout_tablet)
                    // The popup width comes from screenWidth: with 1000 it is 350 when the probe
                    // finds the view and 650 otherwise, truncated by toInt.
                    val constraintLayout = viewInflate as ConstraintLayout
                    // Narrower popup on tablet layouts
                    listPopupWindow.width = (calvoTorAdapter.screenWidth * (if (tabletView != null) 0.35 else 0.65)).toInt()
                    // The item click handler receives the trimmed list, the user, the adapter, the
                    // holder and the popup, so it resolves a choice against the same list the
                    // popup shows.
                    listPopupWindow.setOnItemClickListener(UserItemClickListener(
                        mutableList,
                        item2,
                        calvoTorAdapter,
                        clickableViewHolder,
                        listPopupWindow
                    ))
                    // The popup anchors to the image button of the row binding passed as owner.
                    listPopupWindow.anchorView = (owner as ItemBinding2).secondChild as CustomImageButton
                    listPopupWindow.show()
                }
            }
            15 -> {
                // The chosen string in data fills fifthInput, then the dialog closes.
                val defaultInt = UploadActivity.DEFAULT_INT
                (target as UploadActivity).binding.fifthInput.setText(data as String)
                (owner as AlertDialog).dismiss()
            }
            16 -> {
                val customEditText3 = (target as AddNoteDialogBinding).noteInput as CustomEditText

                // Here the dialog closes before submitCheckList runs, and only when validateInput
                // passes.
                if (AppHelper.validateInput(true, customEditText3)) {
                    (owner as AlertDialog).dismiss()
                    val note = customEditText3.text.toString()
                    (data as ChecklistFragment).submitCheckList(note, true)
                }
            }
            17 -> {
                val dialogBinding = target as DialogBinding
                val signatureBinding = dialogBinding.content as DialogBinding
                // An empty signature is refused first, before the name field is even validated.
                val isEmpty = (signatureBinding.content as SignatureView).isEmpty()
                val pinFragment = data as PinFragment
                if (isEmpty) {
                    pinFragment.baseActivity.showMessage(R.string.must_sign_signature)
                } else {
                    val customEditText4 = dialogBinding.input as CustomEditText
                    // A failed name check leaves the dialog open; otherwise the name and the pad's
                    // bitmap go to uploadImage and the dialog closes.
                    if (AppHelper.validateInput(true, customEditText4)) {
                        val signerName = customEditText4.text.toString()
                        val viewModel = pinFragment.homeViewModel
                        val signatureBitmap = (signatureBinding.content as SignatureView).signaturePad.signatureBitmap
                        viewModel.uploadImage(signerName, signatureBitmap)
                        (owner as AlertDialog).dismiss()
                    }
                }
            }
            18 -> {
                val customEditText5 = (target as DialogBinding).input as CustomEditText
                if (AppHelper.validateInput(true, customEditText5)) {
                    val input = customEditText5.text.toString()
                    // Same flow as branch 3, but the form goes to the PinFragment's homeViewModel;
                    // without a selected room nothing is sent.
                    val selectedItem2 = (data as PublicModeAdapter).selectedItem as RoomModel?
                    if (selectedItem2 != null) {
                        val pinFragment = owner as PinFragment
                        pinFragment.homeViewModel.submitForm(
                            input, selectedItem2.id, selectedItem2.getDisplayName(pinFragment.baseActivity)
                        )
                    }
                }
            }
            else -> {
                val calendarAdapter = target as CalendarAdapter
                // items must be non-null, since the !! throws otherwise.
                val items = calendarAdapter.items!!
                val calendarViewHolder = data as CalendarViewHolder
                val item3 = items[calendarViewHolder.b()] as DayAvailabilityModel
                val onDateClickListener = (owner as CasualCalendarView).onDateClickListener
                // Without an onDateClickListener the click is ignored; when one is set it must be
                // a NorroTiaActivity.
                if (onDateClickListener != null) {
                    val position = calendarViewHolder.b()
                    val norroTiaActivity = onDateClickListener as NorroTiaActivity
                    // validateAndSelectDay gets the position, the day's availability model and
                    // continueMonthlyBooking as a bound function reference.
                    norroTiaActivity.validateAndSelectDay(
                        position, item3,
                        norroTiaActivity::continueMonthlyBooking
                    )
                }
            }
        }
    }

    /**
     * Takes the dialog before the fragment but forwards them as owner and data, so a fragment
     * given here is what branch 0 reads from data and the dialog is what it reads from owner.
     */
    constructor(target: Any?, owner: AlertDialog, data: BaseFragment<*>, caseId: Int) : this(
        target,
        data,
        owner,
        caseId
    )
}
