/*
 * Shows one day's attendance records for the report screen and lets staff change the date, filter
 * and sort the rows, narrow by room and child tag, and act on single or ticked rows. The shared
 * calendar holds the selected date: the arrows, the date picker, revert and every fetch read it,
 * and row sign-in or sign-out only works while it is today. loadData turns the selected room, tag
 * and date into a viewModel fetch, and filterList turns items into the shown, sorted list handed
 * to the adapter. onInitFlows hands each viewModel stream to an AttendancesCallback built with
 * this fragment and an index. The local sign-in receiver registered in onInitObservers is
 * unregistered in onDestroyView.
 */
package au.com.dortelio.ui.report.attendances

import app.dalvelix.RecordListAdapter as AttendancesAdapter
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.PopupMenu
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import au.com.dortelio.R
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.ChildTagModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.report.reports.ReportActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.gms.internal.ads.uf_2
import com.google.android.material.divider.MaterialDividerItemDecoration
import confirm.DialogConfirmBinding
import au.com.dortelio.databinding.FragmentReportBinding as FragmentAttendancesBinding
import extensions.hide
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.ItemClickListener as OnItemClickListener
import rooms.RoomAdapter
import app.dortelio.helper.AppHelper
import app.attendances.AttendancesCallback

/**
 * Also acts as the row click listener; onItemClick tells row buttons apart by view id, and any
 * other id counts as a tap on the row itself.
 */
class AttendancesFragment : app.attendances.AttendancesBaseFragment(), OnItemClickListener {

    /**
     * Casts the base class binding on every access, so it only works while the fragment's view
     * exists.
     */
    private val binding2: FragmentAttendancesBinding
        get() = binding as FragmentAttendancesBinding

    val viewModel by viewModels<AttendancesViewModel>()

    /**
     * The full fetched list for the selected day; filterList reads it to build the shown list and
     * never changes it.
     */
    var items: List<ReportModel> = emptyList()
    /**
     * Null until the first full filterList; each full filterList replaces it with a new adapter,
     * while notifyOnly keeps the current one.
     */
    var adapter: AttendancesAdapter? = null
    val pendingList = ArrayList<ReportModel>()
    /**
     * The selected day, changed in place; its time of day comes from the parsed argument
     * (midnight) or from the moment it was set to now, and updateDate compares that full time with
     * now.
     */
    val calendar: Calendar = Calendar.getInstance()

    override fun onInitObservers() {
        // The starting date comes from the "attendance_date" argument in yyyy-MM-dd form; a
        // missing or empty value, or one that fails to parse, falls back to now.
        val date = arguments?.getString("attendance_date", "")
        if (!date.isNullOrEmpty()) {
            try {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls
                // into a neighbouring date instead of throwing.
                calendar.time = simpleDateFormat.parse(date)
            } catch (e: ParseException) {
                calendar.time = Date()
            }
        } else calendar.time = Date()

        val selectedDate = DateFormat.format(
            "yyyy-MM-dd", calendar.time
        ).toString()
        // The label uses the same pattern that loadData sends, so shown and fetched dates match;
        // the tags requested next come back through childTagResultLiveData to populateChildMenu,
        // which also fills the rooms.
        binding2.layoutDate.tvDate.text = selectedDate
        //get data
        viewModel.loadChildTags()

        getSwipeRefreshLayout().apply {
            this.isEnabled = true
            this.setOnRefreshListener(this@AttendancesFragment)
        }
        // Every change of sort option calls filterList with its default, which builds a new
        // adapter rather than refreshing the old one.
        getSortSpinner().apply {
            this.visibility = View.VISIBLE
        }.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    filterList()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }

        val context = requireBaseActivity()
        // filterList matches the selected text against the status, session_of_care and age
        // strings, so entries of arrFilterAttendances must equal those strings to sort by them;
        // any other entry sorts by name.
        getSortSpinner().apply {
            this.adapter = ArrayAdapter(
                context,
                R.layout.item_spn_daily,
                resources.getStringArray(R.array.arrFilterAttendances).toList()
            )
        }.background.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP)

        binding2.layoutDate.root.visibility = View.VISIBLE
        binding2.layoutFilter.layoutFilterContainer.visibility = View.VISIBLE
        // All starts out selected; filterList keeps every row when none of the other four filters
        // is selected.
        binding2.layoutFilter.filterAll.isSelected = true

        getRecyclerView().setSwipeMode(1)
        val lbm = LocalBroadcastManager.getInstance(requireBaseActivity())
        val filter = IntentFilter("intent_sign_in_success")
        // Every "intent_sign_in_success" broadcast calls loadData(true) through
        // signInChildReceiver until onDestroyView unregisters it.
        lbm.registerReceiver(signInChildReceiver, filter)

        binding2.sideBar.visibility = View.VISIBLE
        // Jumps to the first shown row whose name starts with the touched letter, taken from the
        // adapter's current list and not from items. For example, shown names "amy", "Ben", "bo"
        // and letter "B" map to "A", "B", "B" and scroll to 1.
        binding2.sideBar.setOnTouchingLetterChangedListener { str: String, position: Int ->

            val shownItems = adapter?.items.orEmpty()
            val newPos =
                (shownItems.asSequence().map { (it as ReportModel).childName.uppercase().substring(0, 1) }).indexOf(str)
            // indexOf gives -1 when no name starts with the letter, and then the list does not
            // scroll.
            if (newPos in 0 until shownItems.size) getRecyclerView().scrollToPosition(newPos)

        }

        // Each arrow moves the date by one day; updateDate then fetches that day and updates the
        // label and the previous arrow.
        binding2.layoutDate.imgPrevious.setOnClickListener {
            calendar.add(Calendar.DATE, -1)
            updateDate()
        }

        binding2.layoutDate.imgNext.setOnClickListener {
            calendar.add(Calendar.DATE, 1)
            updateDate()
        }

        //in
        (requireBaseActivity().getToolbarBinding().C0 as AppCompatImageButton).setOnClickListener {
            // Clicking this toolbar button calls onActionHeaderInOut(true) for the ticked rows;
            // loadData shows or hides the button with its partner.
            onActionHeaderInOut(true)
        }

        //out
        (requireBaseActivity().getToolbarBinding().Y as AppCompatImageButton).setOnClickListener {
            onActionHeaderInOut(false)
        }

        // The five filters act as one choice: selectFilter selects only the clicked one and
        // filters the list again.
        binding2.layoutFilter.filterAll.setOnClickListener {
            selectFilter(binding2.layoutFilter.filterAll)
        }

        binding2.layoutFilter.filterChild.setOnClickListener {
            selectFilter(binding2.layoutFilter.filterChild)
        }

        binding2.layoutFilter.filterTeacher.setOnClickListener {
            selectFilter(binding2.layoutFilter.filterTeacher)
        }

        binding2.layoutFilter.filterEducator.setOnClickListener {
            selectFilter(binding2.layoutFilter.filterEducator)
        }

        binding2.layoutFilter.filterExtraStaff.setOnClickListener {
            selectFilter(binding2.layoutFilter.filterExtraStaff)
        }
    }

    fun populateChildMenu(listChildMenu: List<ChildTagModel>?) {
        // With a null or empty tag list, no tag menu is built, but the rooms below are still
        // filled.
        if (!listChildMenu.isNullOrEmpty()) {
            binding2.layoutFilter.imgChildTag.visibility = View.VISIBLE
            val popupMenu = PopupMenu(requireBaseActivity(), binding2.layoutFilter.imgChildTag)
            // The chosen item's titleCondensed (the tag id) is kept as the image's tag, and
            // loadData sends it as the tag. The blank first item has no titleCondensed, so
            // choosing it clears the tag and loadData sends "-".
            popupMenu.setOnMenuItemClickListener { item ->
                binding2.layoutFilter.imgChildTag.tag = item.titleCondensed?.toString()
                loadData(false)
                true
            }
            val menu = popupMenu.menu
            menu.add(0, 0, 0, "")
            for (i in listChildMenu.indices) {
                menu.add(
                    0,
                    i,
                    0,
                    listChildMenu[i].tag
                ).titleCondensed = listChildMenu[i].id
            }
            binding2.layoutFilter.imgChildTag.setOnClickListener {
                popupMenu.show()
            }
        }
        // Rooms come from the host's reportList, so this needs the host to be a ReportActivity.
        val roomsList = (requireBaseActivity() as ReportActivity).reportList
        populateRooms(-1, roomsList)
    }

    fun onActionHeaderInOut(isIn: Boolean) {
        // Inside run, items is the adapter's list, so only shown rows count. A row qualifies when
        // it is both attending and ticked; with no adapter the result is null and the "no children
        // selected" message shows.
        val listChecked = adapter?.run {
            val listChecked = ArrayList<ReportModel>()
            if (filteredItems != null)
                items.forEach {
                    it as ReportModel
                    if (it.isAttending && it.highlighted) {
                        listChecked.add(it)
                    }
                }
            listChecked
        }

        if (!listChecked.isNullOrEmpty()) {
            // The count goes into the text. For example, three ticked rows with one not attending
            // gives "2".
            val alertText =
                if (isIn)
                    getString(R.string.are_you_want_to_sign_child_in)
                        .format(listChecked.size.toString())
                else
                    getString(R.string.are_you_want_to_sign_child_out)
                        .format(listChecked.size.toString())

            AppHelper.showAlert(
                requireBaseActivity(),
                getString(R.string.sign_in),
                alertText,
                getString(R.string.ok),
                getString(R.string.cancel),
                { _, which ->
                    when (which) {
                        // Only the positive button sends the rows and the direction to the
                        // viewModel; cancel just closes the dialog.
                        DialogInterface.BUTTON_POSITIVE -> viewModel.onActionHeaderOnClick(listChecked, isIn)
                    }
                },
                null,
                false
            )
            return
        }
        showMessage(R.string.no_children_selected)
    }

    /**
     * Opens a date picker at the selected day; a pick changes the year, month and day, keeps the
     * time of day, and reloads through updateDate.
     */
    override fun onTitleChanged(title: String?) {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog =
            DatePickerDialog(requireBaseActivity(), { _, selectedYear, selectedMonth, dayOfMonth ->
                calendar.set(selectedYear, selectedMonth, dayOfMonth)
                updateDate()
            }, year, month, day)

        // minDate is the current moment, so days before today cannot be picked here.
        datePickerDialog.datePicker.minDate = Date().time
        datePickerDialog.setTitle("Select Date")
        datePickerDialog.show()
    }

    override fun onBack(isShow: Boolean) {
        // Reloads the current day, room and tag without the loading indicator.
        loadData(false)
    }

    override fun onInitFlows() {
        // The day's attendances (0), the pending records (1), sign in or out (2), not-attending and
        // revert messages (3), room changes (4) and new entries (5). The last four change server
        // data, so the list is fetched again for the current date, room and tag.
        z0_2.a(viewModel.summaryFlow).observe(this, AttendancesCallback(this, 0))
        z0_2.a(viewModel.listFlow).observe(this, AttendancesCallback(this, 1))
        z0_2.a(viewModel.countFlow).observe(this, AttendancesCallback(this, 2))
        z0_2.a(viewModel.rateFlow).observe(this, AttendancesCallback(this, 3))
        z0_2.a(viewModel.totalFlow).observe(this, AttendancesCallback(this, 4))
        z0_2.a(viewModel.state).observe(this, AttendancesCallback(this, 5))

        // The tag list feeds populateChildMenu, which builds the tag menu and then fills the
        // rooms.
        z0_2.a(viewModel.childTagResultLiveData).observe(this) {
            populateChildMenu(it)
        }
    }

    // The list state under the names the attendance observers and tabs use.
    var reportList: List<ReportModel>
        get() = items
        set(value) {
            // Only replaces the list; nothing shows until reload or filterList runs.
            items = value
        }
    val userList = ArrayList<UserModel>()

    /** Re-filters the shown list; isUpdate keeps the adapter and only refreshes it. */
    fun reload(isUpdate: Boolean) = filterList(isUpdate)

    /** The pending records, replaced as a whole, not merged. */
    fun updateRecords(records: List<ReportModel>?) {
        pendingList.clear()
        // A null list clears the pending records.
        pendingList.addAll(records.orEmpty())
    }

    /**
     * Same fetch as loadData, passing the loading flag through.
     */
    fun refreshAttendances(isLoading: Boolean) = loadData(isLoading)

    fun toggleSelection(isIn: Boolean) = onActionHeaderInOut(isIn)

    /**
     * The ticked, attending children of the list as the change-room dialog for several children
     * moves them (ClickHandler 5, u_2): child, current room, attendance record and name.
     */
    val selectedChildren: ArrayList<UserModel>
        get() = adapter?.items.orEmpty()
            .map { it as ReportModel }
            .filter { it.isAttending && it.highlighted }
            .mapTo(ArrayList()) {
                // Rebuilt from the adapter's shown rows on every access. For example, four shown
                // rows with two ticked and attending give two entries.
                UserModel().copy(childId = it.childId, roomName = it.roomName, attendanceId = it.id, name = it.childName)
            }

    /** The rooms for that dialog's room spinner (shown by name), in the rooms' order. */
    fun roomSpinnerItems(): List<RoomModel> = getRooms()

    /**
     * Any loading change triggers a new fetch for the current day, room and tag.
     */
    override fun onLoadingChanged(isLoading: Boolean) = loadData(isLoading)

    //updateData
    fun updateDate() {
        // Fetches first, then compares the full selected time with now. A date set to now and
        // moved forward one day is later than now, so previous shows; moving back returns to the
        // earlier time, which is not later than now, so previous hides.
        loadData(false)
        val now = Calendar.getInstance()
        now.timeInMillis = Date().time
        if (calendar.timeInMillis <= now.timeInMillis)
            binding2.layoutDate.imgPrevious.visibility =
                View.INVISIBLE
        else binding2.layoutDate.imgPrevious.visibility = View.VISIBLE

        val selectedDate = DateFormat.format(
            "yyyy-MM-dd", calendar.time
        ).toString()
        binding2.layoutDate.tvDate.text = selectedDate
    }

    /**
     * The note, room, revert, new-entry and not-attending buttons each have their own branch. A
     * click with any other view id tries sign-in or sign-out for that row.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val childModel = item as ReportModel
        val childName = childModel.childName
        when (view.id) {
            //zone note
            R.id.child_attendance_tv_note -> {
                val dialog = AlertDialog.Builder(requireBaseActivity())
                val dialogBinding = uf_2.g(layoutInflater)
                // The note dialog cannot be cancelled by back or an outside touch; only its
                // dismiss click closes it.
                dialog.setCancelable(false)
                dialog.setView(dialogBinding.L as LinearLayout)
                (dialogBinding.Z as CustomTextView).setText(R.string.comment)
                (dialogBinding.D0 as CustomTextView).hide()
                (dialogBinding.F0 as CustomTextView).hide()
                var strDesc = childModel.comments
                // Comments, staff comments and handover (as the row shows them) are joined with a
                // newline only between non-empty parts. For example, empty comments with staff
                // comments "A" and handover "B" give "A\nB".
                if (childModel.staffComments.isNotEmpty())
                    strDesc = strDesc + (if (strDesc.isEmpty()) "" else "\n") + childModel.staffComments
                (dialogBinding.C0 as CustomTextView).text =
                    if (childModel.handover.isEmpty()) strDesc
                    else strDesc + (if (strDesc.isNotEmpty()) "\n" else "") + childModel.handover
                val alert = dialog.create()
                (dialogBinding.Y as CustomClickTextView).setOnClickListener { alert.dismiss() }
                alert.show()
            }

            //zone change room
            R.id.item_attendance_btn_change_room -> {
                // Closes any swiped-open rows before the change-room dialog opens; update closes
                // them again before sending.
                getRecyclerView().closeOpenedItems()
                val listChildSelected = ArrayList<UserModel>()
                listChildSelected.add(
                    UserModel().copy(
                        childId = childModel.childId,
                        roomName = childModel.roomName,
                        attendanceId = childModel.id
                    )
                )
                val builder = AlertDialog.Builder(requireBaseActivity())
                val dialogViewStaff = layoutInflater.inflate(
                    R.layout.dialog_change_child_room,
                    null, false
                )
                // Each required view is looked up in turn; the first missing one is reported
                var missingId = R.id.dialog_change_room_btn_update
                val btnUpdate: CustomClickTextView? = ViewBindings.findChildViewById(dialogViewStaff, missingId)
                if (btnUpdate != null) {
                    missingId = R.id.dialog_change_room_recycler_view
                    val recyclerView: RecyclerView? = ViewBindings.findChildViewById(dialogViewStaff, missingId)
                    if (recyclerView != null) {
                        missingId = R.id.dialog_child_note_lb_title
                        if (ViewBindings.findChildViewById<CustomTextView>(dialogViewStaff, missingId) != null) {
                            builder.setCancelable(true)
                            builder.setView(dialogViewStaff as LinearLayout)

                            val context = requireBaseActivity()
                            val dividerColor = R.color.screen_bg
                            val manager = LinearLayoutManagerWrapper(1, false)
                            recyclerView.setHasFixedSize(true)
                            recyclerView.layoutManager = manager
                            if (dividerColor > 0) {
                                val decoration =
                                    MaterialDividerItemDecoration(context, null, manager.orientation)
                                decoration.dividerColor = context.getColor(dividerColor)
                                decoration.isLastItemDecorated = false
                                recyclerView.addItemDecoration(decoration)
                            }

                            // Room choices are copies of the rooms, so highlighting them leaves
                            // the spinner's rooms as they are. "All" is skipped and the child's
                            // current room starts highlighted. For example, rooms All, A, B with
                            // the child in B give A, then B highlighted.
                            val listRoomSelect = ArrayList<BaseModel>()
                            if (listChildSelected.isNotEmpty()) {
                                val userModel = listChildSelected[0]
                                for (rm in getRooms() as List<RoomModel>) {
                                    val newItemRoom = RoomModel().copy(id = rm.id, roomName = rm.roomName)
                                    if (rm.roomName == "All") continue
                                    if (rm.roomName == userModel.roomName)
                                        newItemRoom.highlighted = true
                                    listRoomSelect.add(newItemRoom)
                                }
                            }
                            val roomAdapter = RoomAdapter(requireBaseActivity(), null, listRoomSelect)
                            recyclerView.adapter = roomAdapter

                            val alert = builder.create()

                            btnUpdate.setOnClickListener {
                                val listRoom = ArrayList<BaseModel>()
                                // The first highlighted room wins; with none, invalid_room shows.
                                // The dialog closes either way.
                                roomAdapter.dataList?.forEach {
                                    if (it.highlighted) {
                                        listRoom.add(it)
                                    }
                                }
                                if (listRoom.isNotEmpty()) {
                                    getRecyclerView().closeOpenedItems()
                                    viewModel.changeChildRoom(listChildSelected, (listRoom[0] as RoomModel).id)
                                } else showMessage(R.string.invalid_room)
                                alert.dismiss()
                            }
                            alert.show()
                            // Returning here skips the exception below, which runs only after a
                            // failed lookup.
                            return
                        }
                    }
                }
                // missingId still holds the id of the first view that was not found, so the
                // message names it.
                val resourceName = dialogViewStaff.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }

            //zone revert
            R.id.item_attendance_btn_revert_changes -> {
                getRecyclerView().closeOpenedItems()
                // Uses the same yyyy-MM-dd form as loadData, so the revert targets the shown day.
                val selectedDate = DateFormat.format(
                    "yyyy-MM-dd", calendar.time
                ).toString()
                viewModel.revertTimeSheet(attendanceId = childModel.id, date = selectedDate)
            }

            //zone add child
            R.id.item_attendance_btn_new_entry -> {
                getRecyclerView().closeOpenedItems()
                // Only the child id is sent for a new entry; the room and date are not passed.
                viewModel.staffUpdate(childId = childModel.childId)
            }

            //let child
            R.id.item_attendance_btn_not_att -> {
                getRecyclerView().closeOpenedItems()
                val dialog = AlertDialog.Builder(requireBaseActivity())
                val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
                dialog.setCancelable(false)
                dialog.setView(dialogBinding.root)
                // The child's name fills the format string of the absent confirmation.
                dialogBinding.data.text =
                    getString(R.string.msg_confirm_staff_mark_child_absent)
                        .format(childName)

                val alert = dialog.create()
                alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogBinding.host.setOnClickListener {
                    alert.dismiss()
                }
                // The confirm click passes the row, the extra view and the alert itself to the
                // viewModel; this fragment does not dismiss the alert here.
                dialogBinding.sink.setOnClickListener {
                    viewModel.onActionLetChildOnClick(
                        childModel,
                        dialogBinding.extra,
                        alert
                    )
                }
                alert.show()
            }

            //sign_in out
            else -> {
                if (requireBaseActivity() is ReportActivity) {
                    // Sign-in and sign-out from a row only work when the selected day is today and
                    // the host is a ReportActivity; otherwise the tap does nothing.
                    val isDate = DateUtils.isToday(calendar.timeInMillis)
                    if (!isDate) return
                    // status 2 ignores the tap. Below, status 1 offers sign-out and any
                    // other value offers sign-in.
                    if (childModel.status == 2) return
                    // A child who is not attending gets the "marked not attending" message instead
                    // of a dialog.
                    if (childModel.isAttending) {
                        val dialog = AlertDialog.Builder(requireBaseActivity())
                        val dialogBinding = DialogConfirmBinding.inflate(layoutInflater)
                        dialog.setCancelable(false)
                        dialog.setView(dialogBinding.root)
                        dialogBinding.data.text =
                            if (childModel.status == 1)
                                getString(R.string.do_you_want_to_sign_child_out)
                                    .format(childName)
                            else
                                getString(R.string.do_you_want_to_sign_child_in)
                                    .format(childName)

                        val alert = dialog.create()
                        alert.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialogBinding.host.setOnClickListener {
                            alert.dismiss()
                        }
                        dialogBinding.sink.setOnClickListener {
                            // As with the absent dialog, the alert is passed on and not dismissed
                            // here.
                            viewModel.onActionSignInOnClick(
                                childModel,
                                dialogBinding.extra,
                                alert
                            )
                        }
                        alert.show()
                    } else {
                        showMessage(R.string.child_marked_not_attending)
                    }
                }
            }
        }
    }

    val signInChildReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any intent this receiver gets reloads with the loading indicator.
            loadData(true)
        }
    }

    override fun onDestroyView() {
        // Unregisters before super so it matches the registration made when the view was set up.
        LocalBroadcastManager.getInstance(requireBaseActivity()).unregisterReceiver(signInChildReceiver)
        super.onDestroyView()
    }

    fun loadData(isLoading: Boolean) {
        // Room and tag are sent as "-" unless a room other than position 0 and a non-empty tag are
        // chosen.
        var room = "-"
        var tag = "-"
        // Room position 0 hides both toolbar buttons and sends no room. Any other position shows
        // them with their in and out icons, and filterList passes the same position test to the
        // adapter.
        val isQuickAction = roomSpinner.selectedItemPosition == 0
        if (isQuickAction) {
            (requireBaseActivity().getToolbarBinding().Y as AppCompatImageButton).visibility = View.GONE
            (requireBaseActivity().getToolbarBinding().C0 as AppCompatImageButton).visibility = View.GONE
        } else {
            (requireBaseActivity().getToolbarBinding().Y as AppCompatImageButton).visibility = View.VISIBLE
            (requireBaseActivity().getToolbarBinding().C0 as AppCompatImageButton).visibility = View.VISIBLE
            (requireBaseActivity().getToolbarBinding().C0 as AppCompatImageButton).setImageResource(R.drawable.ic_action_in)
            (requireBaseActivity().getToolbarBinding().Y as AppCompatImageButton).setImageResource(R.drawable.ic_action_out)
        }

        val selectedRoom = roomSpinner.selectedItemPosition

        getSwipeRefreshLayout().isRefreshing = false

        // The spinner position indexes getRooms directly. For example, position 2 sends
        // getRooms()[2].id when isRoomExists holds.
        if (!isQuickAction && isRoomExists())
            room =
                (getRooms()[selectedRoom] as RoomModel).id

        // Reads the tag id kept on the image by the tag menu's listener.
        val selectedTag = binding2.layoutFilter.imgChildTag.tag as String?
        if (!selectedTag.isNullOrEmpty()) {
            tag = selectedTag
        }

        val currentDate = DateFormat.format(
            "yyyy-MM-dd",
            calendar.time
        ).toString()

        //call API
        viewModel.fetchAttendanceList(
            roomId = room,
            date = currentDate,
            tag = tag,
            isLoading = isLoading
        )
    }

    /**
     * filter list item by the selected filter and sort it by the selected spinner item
     */
    fun filterList(notifyOnly: Boolean = false) {
        // Filter values: child is userType 1, teacher 3, extra staff 5, and educator uses isStaff;
        // with All no filter runs. For example, types 1, 3, 1 with Child selected leave two rows.
        getSwipeRefreshLayout().isRefreshing = false
        var list: List<ReportModel> = items
        when {
            binding2.layoutFilter.filterChild.isSelected -> list = items.filter { it.userType == 1 }
            binding2.layoutFilter.filterTeacher.isSelected -> list = items.filter { it.userType == 3 }
            binding2.layoutFilter.filterEducator.isSelected -> list = items.filter { it.isStaff }
            binding2.layoutFilter.filterExtraStaff.isSelected -> list = items.filter { it.userType == 5 }
        }

        val unitArray = getSortSpinner().selectedItem.toString()

        // The letter side bar only shows for the name sort, because its jump matches first letters
        // in name order. sortedBy is stable, so rows with equal keys keep their order from items.
        when (unitArray) {
            getString(R.string.status) -> {
                binding2.sideBar.visibility = View.GONE
                list = list.sortedBy { it.status }
            }

            getString(R.string.session_of_care) -> {
                binding2.sideBar.visibility = View.GONE
                list = list.sortedWith(compareBy({ it.sessionOfCare }, { it.childName }))
            }

            getString(R.string.age) -> {
                binding2.sideBar.visibility = View.GONE
                list = list.sortedBy { it.childDob }
            }
            else -> {
                binding2.sideBar.visibility = View.VISIBLE
                list = list.sortedBy { it.childName }
            }
        }

        // notifyOnly refreshes the current adapter; with no adapter yet it does nothing.
        if (notifyOnly) {
            adapter?.run {
                setItems(list)
                notifyDataSetChanged()
            }
            return
        }
        // The new adapter gets the sorted list and whether a room other than position 0 is
        // selected.
        adapter =
            AttendancesAdapter(
                requireBaseActivity(), this,
                list,
                roomSpinner.selectedItemPosition != 0
            )
        getRecyclerView().adapter = adapter
    }

    private fun selectFilter(selected: LinearLayout) {
        val filterViews = listOf(
            binding2.layoutFilter.filterAll,
            binding2.layoutFilter.filterChild,
            binding2.layoutFilter.filterTeacher,
            binding2.layoutFilter.filterEducator,
            binding2.layoutFilter.filterExtraStaff
        )
        for (filterView in filterViews) {
            // Exactly one filter ends up selected, which filterList's first matching branch relies
            // on.
            filterView.isSelected = filterView == selected
        }
        filterList()
    }

}
