/*
 * Runs a screen for booking casual days for a child in a room, shown either as a month calendar or
 * as a pager of 48 weekly pages with a day list. initData asks the view model for children, and
 * the child spinner fills the room spinner. A room pick calls loadAvailability, and
 * updateAvailability puts the returned day models into whichever view is showing. Day taps pass
 * validateAndSelectDay before they toggle selectedDays. The debounced submit area runs
 * validateBookingMode, which walks pending programs and forms through their launchers before
 * process books or cancels. resetBookingState clears the shared selection and pending maps
 * whenever the child, room or view mode changes.
 */
package au.com.dortelio.ui.norrotia

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.reflection.adapter.MultiTypeListAdapter
import au.com.dortelio.domain.model.NorroTiaModel
import au.com.dortelio.domain.model.GarnoToModel
import au.com.dortelio.domain.model.DayAvailabilityModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.casualdetail.CasualDetailActivity
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.view.CustomTextView
import app.calendar.CalendarListener
import app.calendar.HighlightFirstAdapter
import app.calendar.MarkerInterface
import contracts.ResultContract
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.CalendarBinding2 as CalendarBinding
import extensions.clicks
import flows.debounce
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.shop.MultiTypePagerAdapter
import au.com.dortelio.R
import app.datetime.DateUtils2 as DateUtils
import app.norrotia.listeners.NorroTiaCallback
import app.norrotia.support.DayAvailabilitySelector

/**
 * Implements the calendar and item-click interfaces itself, so the calendar view and the day list
 * adapters call straight back into this activity.
 */
@AndroidEntryPoint
class NorroTiaActivity : Hilt_NorroTiaActivity<CalendarBinding>(), MarkerInterface, CalendarListener,
    ItemClickListener {
    /**
     * Lateinit, so any spinner handler that indexes it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var child: List<UserModel>
    /**
     * Filled once in initObservers with 48 consecutive Monday-to-Sunday ranges, and indexed by the
     * pager's current item.
     */
    lateinit var weeks: ArrayList<GarnoToModel>
    /**
     * Holds the days the user has toggled. Only the first entry decides whether the submit button
     * books or cancels.
     */
    var selectedDays: ArrayList<DayAvailabilityModel>? = null
    var dayAdapter: MultiTypeListAdapter? = null
    var roomAdapter: HighlightFirstAdapter<RoomModel?>? = null
    /**
     * Maps a form builder id to whether that form has been completed: false means pending and true
     * means done.
     */
    var formIds: HashMap<String, Boolean>? = null
    /**
     * Maps an excursion id to whether that program step has been completed, using the same false
     * or true meaning as formIds.
     */
    var programIds: HashMap<String, Boolean>? = null

    private val casualViewModel: CasualViewModel by viewModels()
    /**
     * Read once when the activity is constructed, with 24 hours used when there are no prefs or no
     * stored value.
     */
    private val cancellationHours =
        AppHelper.prefs?.getInt("PREF_CONFIG_CASUAL_BOOKING_CANCELLATION", 24) ?: 24
    /**
     * Converts the hours to milliseconds, so the default 24 gives 24 × 3,600,000 = 86,400,000 ms.
     */
    private val cancellationMillis = cancellationHours * 3600000
    /**
     * A successful return from the detail screen reloads availability for whichever view is
     * showing.
     */
    private val detailLauncher = registerForActivityResult(ResultContract(6)) {
        if (it.resultCode == RESULT_OK) {
            loadAvailability()
        }
    }
    val excursionLauncher = registerForActivityResult(ResultContract(6)) {
        if (it.resultCode == RESULT_OK) {
            // Marks only the first still-pending program as done. It does not resume booking: the
            // next submit tap finds the map non-empty, keeps it, and moves on to the next pending
            // entry or to process.
            programIds?.let { ids -> ids.keys.firstOrNull { k -> ids[k] == false }?.let { k -> ids[k] = true } }
            updateBookingButton()
        }
    }
    val formLauncher = registerForActivityResult(ResultContract(6)) {
        if (it.resultCode == RESULT_OK) {
            // Marks only the first still-pending form as done, so each form needs its own round
            // trip before process can run.
            formIds?.let { ids -> ids.keys.firstOrNull { k -> ids[k] == false }?.let { k -> ids[k] = true } }
            updateBookingButton()
        }
    }

    override fun inflateBinding() = CalendarBinding.inflate(layoutInflater)

    fun getViewModel(): CasualViewModel = casualViewModel

    override fun navigateToLoginScreen() {
        detailLauncher.launch(Intent(this@NorroTiaActivity, CasualDetailActivity::class.java))
    }

    override fun initData(savedInstanceState: Bundle?) {
        val casualViewModel = getViewModel()
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        // Credentials default to empty strings when prefs are missing, and the children request is
        // still sent with them.
        casualViewModel.fetchChildren(centreId, userId, token)
    }

    override fun initListeners() {
        // After a booking or cancellation result, the selection is dropped and the current
        // range reloaded to show the new state.
        // range reloaded to show the new state (NorroTiaCallback 2 also tells the booking's result).
        getViewModel().success.asLiveData().observe(this, NorroTiaCallback(this, 2))
        // Each view model stream gets its own NorroTiaCallback, which differs only by the number
        // passed with it.
        getViewModel().message.asLiveData().observe(this, NorroTiaCallback(this, 0))
        getViewModel().result.asLiveData().observe(this, NorroTiaCallback(this, 5))
        getViewModel().status.asLiveData().observe(this, NorroTiaCallback(this, 3))
        getViewModel().error.asLiveData().observe(this, NorroTiaCallback(this, 1))
        // The submit area is disabled while the loading state reports enabled.
        getViewModel().loading.asLiveData().observe(this) {
            binding.relativeLayout.isEnabled = !it.enabled
        }
    }

    override fun bindToolbarClicks() {
        // Keeps the base toolbar setup first, then overrides its title, icons and the extra toggle
        // button.
        super.bindToolbarClicks()
        (toolbarBinding.E0 as CustomTextView).setText(R.string.casual_booking_day)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_action_info)
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.M as AppCompatImageButton).setImageResource(R.drawable.ic_action_change)
        (toolbarBinding.M as AppCompatImageButton).visibility = View.VISIBLE
        (toolbarBinding.M as AppCompatImageButton).setOnClickListener {
            // Switches between the month calendar and the weekly list
            val showCalendar = binding.calendarView.visibility != View.VISIBLE
            // Exactly one mode is visible at a time: the calendar, or the week pager together with
            // its day list.
            binding.calendarView.visibility = if (showCalendar) View.VISIBLE else View.GONE
            binding.weekPagerLayout.visibility = if (showCalendar) View.GONE else View.VISIBLE
            binding.recyclerView.visibility = if (showCalendar) View.GONE else View.VISIBLE
            // A mode switch drops the selection and pending maps, because day models from one view
            // are not reused in the other, then fetches data for the new mode.
            resetBookingState(true)
            loadAvailability()
        }
    }

    override fun initObservers() {
        // Inflates a separate layout just to test for a view with id layout_tablet. When none is
        // found, the two spinners are stacked vertically at full width.
        val tabletView = LayoutInflater.from(this).inflate(R.layout.layout_tablet, null, false)
        val layoutTablet = ViewBindings.findChildViewById<View>(tabletView, R.id.layout_tablet)
        if (layoutTablet == null) {
            (binding.spinnerLayout.F0 as LinearLayout).orientation = LinearLayout.VERTICAL
            // The same LayoutParams object is assigned to both spinners, so both get a width of
            // MATCH_PARENT.
            val params = (binding.spinnerLayout.H0 as Spinner).layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            (binding.spinnerLayout.H0 as Spinner).layoutParams = params
            (binding.spinnerLayout.G0 as Spinner).layoutParams = params
        }
        // Tints both spinner backgrounds with colorPrimary using SRC_ATOP.
        val childBackground = (binding.spinnerLayout.H0 as Spinner).background
        val color = getColor(R.color.colorPrimary)
        childBackground.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP))
        val roomBackground = (binding.spinnerLayout.G0 as Spinner).background
        roomBackground.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP))
        (binding.spinnerLayout.F0 as LinearLayout).visibility = View.VISIBLE
        (binding.spinnerLayout.G0 as Spinner).visibility = View.VISIBLE

        // The checkbox value is later sent as isUserIntegrated. It stays hidden unless the loyalty
        // config flag is true, but process reads it either way.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_LOYALTY_PROGRAM", false) == true) {
            binding.checkBox.visibility = View.VISIBLE
        }

        binding.calendarView.apply {
            setOnDateChangeListener(this@NorroTiaActivity)
            setOnClickDateListener(this@NorroTiaActivity)
            refreshCalendar()
        }

        // Each week page change fetches that week's availability. loadAvailability returns early
        // while no real room is selected.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                loadAvailability()
            }
        })

        (binding.spinnerLayout.H0 as Spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    resetBookingState(true)
                    // A new child rebuilds the room list, because rooms come from the selected
                    // child's rooms.
                    setupRoomSpinner(child[position])
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        (binding.spinnerLayout.G0 as Spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // A room change clears any selection made for the previous room before loading
                    // the new room's days.
                    resetBookingState(true)
                    loadAvailability()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        // Debounced so repeated taps on the submit area do not start several booking or cancel
        // flows.
        binding.relativeLayout.clicks().debounce()
            .onEach { validateBookingMode() }
            .launchIn(lifecycleScope)
        binding.imageViewRight.setOnClickListener {
            binding.pager.currentItem = binding.pager.currentItem + 1
        }
        binding.imageViewLeft.setOnClickListener {
            binding.pager.currentItem = binding.pager.currentItem - 1
        }
        binding.clickText3.setOnClickListener { navigateToLoginScreen() }

        // Week generation starts from this calendar and moves it forward in place for each week.
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("MMM dd", Locale.US)
        // Moves to Monday of the calendar's current week. Which week that is depends on the
        // locale's first day of week.
        calendar[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        // Builds 48 weeks. The apply block adds each model to the list itself, and fold carries
        // that same list through every step.
        weeks = (1..48).fold(ArrayList()) { list, _ ->
            GarnoToModel().apply {
                // startDate is that week's Monday formatted as "MMM dd", and date keeps the full
                // Date for later requests.
                startDate = dateFormat.format(calendar.time)
                date = calendar.time
                // Adding 6 days reaches Sunday for endDate. The extra day added next moves the
                // calendar to the following Monday for the next week.
                calendar.add(Calendar.DATE, 6)
                endDate = dateFormat.format(calendar.time)
                calendar.add(Calendar.DATE, 1)
                list.add(this)
            }
            list
        }

        // The pager is given the same weeks list, so page index i matches weeks[i] in
        // loadAvailability.
        binding.pager.adapter = MultiTypePagerAdapter(
            supportFragmentManager,
            lifecycle,
            weeks,
            4
        )
    }

    /**
     * Runs when the submit area is tapped. It does nothing with no selection or with an empty
     * child id.
     */
    private fun validateBookingMode() {
        val selectedChild = child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition].childId
        if (selectedDays.isNullOrEmpty() || selectedChild.isEmpty()) return

        // Exactly one selected day that the child is already booked on means a cancellation, which
        // is confirmed before process is called.
        if (selectedDays?.size == 1 && selectedDays?.get(0)?.isChildBooked(selectedChild) == true) {
            AppHelper.showAlert(
                this,
                "",
                getString(R.string.msg_casual_booking_cancel_question),
                getString(R.string.ok),
                getString(R.string.cancel),
                { _, _ -> process() },
                null,
                false
            )
        } else {
            // Allow booking, but first check whether a program or form is pending
            if (programIds.isNullOrEmpty() && formIds.isNullOrEmpty()) {
                // The maps are built only when both are null or empty. Later taps therefore keep
                // the progress recorded by the launchers. Duplicate ids across days collapse into
                // one map entry.
                selectedDays?.forEach {
                    if (it.norroTia?.excursionsId.isNullOrEmpty().not()) {
                        if (programIds == null) programIds = HashMap()
                        programIds!![it.norroTia?.excursionsId!!] = false
                    }
                    if (it.norroTia?.formBuildersId.isNullOrEmpty().not()) {
                        if (formIds == null) formIds = HashMap()
                        formIds!![it.norroTia?.formBuildersId!!] = false
                    }
                }
            }
            // Booking goes ahead only once no program or form is pending.
            if (handlePendingExcursion(true).not()) process()
        }
    }

    /**
     * Returns true while a pending program or form exists, so the caller must not book yet. With
     * fromDialog true it only asks for confirmation, and OK re-enters with false to launch the
     * screen.
     */
    fun handlePendingExcursion(fromDialog: Boolean): Boolean {
        // Programs are always handled before forms. A form is reached only once every program
        // entry is true.
        if (programIds.isNullOrEmpty().not() && programIds!!.containsValue(false)) {
            val keys: String? = programIds!!.keys.firstOrNull {
                programIds!![it] == false
            }
            if (keys.isNullOrEmpty().not()) {
                if (fromDialog) {
                    AppHelper.showAlert(
                        this,
                        "",
                        getString(R.string.msg_casual_booking_has_excursion),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { _, _ -> handlePendingExcursion(false) },
                        null,
                        false
                    )
                } else {
                    excursionLauncher.launch(Intent(
                        this@NorroTiaActivity,
                        ExcursionActivity::class.java
                    ).also {
                        // Forms use the same extra key as programs, so both target screens receive
                        // the id under "intent_program_detail".
                        it.putExtra("intent_program_detail", keys!!)
                    })
                }
                return true
            }
        }
        if (formIds.isNullOrEmpty().not() && formIds!!.containsValue(false)) {
            val keys: String? = formIds!!.keys.firstOrNull {
                formIds!![it] == false
            }
            if (keys.isNullOrEmpty().not()) {
                if (fromDialog) {
                    AppHelper.showAlert(
                        this,
                        "",
                        getString(R.string.msg_casual_booking_has_excursion),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { _, _ -> handlePendingExcursion(false) },
                        null,
                        false
                    )
                } else {
                    formLauncher.launch(Intent(
                        this@NorroTiaActivity,
                        FormDetailsActivity::class.java
                    ).also {
                        it.putExtra("intent_program_detail", keys!!)
                    })
                }
                return true
            }
        }
        // No pending program or form remains, so the caller may book.
        return false
    }

    /**
     * Refreshes the submit area from selectedDays. An empty or null selection hides it and clears
     * the count.
     */
    fun updateBookingButton() {
        if (selectedDays.isNullOrEmpty()) {
            binding.rlSubmit.visibility = View.GONE
            binding.tvNumBooking.text = null
            return
        }

        binding.rlSubmit.visibility = View.VISIBLE
        val selectedChild = child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition].childId
        // Book or cancel mode comes only from the first selected day, even when later days differ.
        val isBooked = selectedDays!![0].isChildBooked(selectedChild)
        binding.relativeLayout.isSelected = isBooked

        if (isBooked) {
            binding.clickText1.setText(R.string.cancel_booking)
            binding.tvNumBooking.text = null
        } else {
            binding.clickText1.setText(R.string.book_selected)
            // Shows the count in parentheses, for example "(3)" for three selected days. Cancel
            // mode shows no count.
            binding.tvNumBooking.text = "(${selectedDays!!.size})"
        }
    }

    /**
     * Ignores clicks whose data is not a DayAvailabilityModel. A row tap goes through validation
     * to the weekly toggle, while the notification icon submits a request for that day.
     */
    override fun onItemClick(data: Any?, view: View, position: Int) {
        if (data !is DayAvailabilityModel) return
        when (view.id) {
            R.id.item_casual_booking_day_ll -> validateAndSelectDay(position, data, ::continueWeeklyBooking)
            R.id.item_casual_booking_day_imv_notification -> {
                val selectedChild = child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
                val room =
                    roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition) as RoomModel?
                if (room?.roomId.isNullOrEmpty()) return
                // The room is non-null here because an empty or null roomId returned above. The
                // placeholder at position 0 is rejected that way.
                getViewModel().submitNorroTia(
                    room!!.roomId,
                    room.roomName,
                    selectedChild.childId,
                    selectedChild.child,
                    data.norroTia?.attendanceDate
                )
            }
        }
    }

    /**
     * Applies the date rules before handing the day to callback. The callback runs directly, or
     * only after a confirmation dialog, or not at all when a message is shown instead.
     */
    fun validateAndSelectDay(
        position: Int,
        model: DayAvailabilityModel,
        callback: (Int, DayAvailabilityModel) -> Unit
    ) {
        // The placeholder room at position 0 has an empty roomId, so leaving it selected shows the
        // room prompt.
        val selectedChild = child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
        val room = roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition) as RoomModel?
        if (selectedChild.childId.isEmpty() || room?.roomId.isNullOrEmpty()) {
            AppHelper.showMessage(
                context = this@NorroTiaActivity,
                message = getString(R.string.please_select_a_room)
            )
        } else {
            // Both today and the day's date are truncated to the start of the day so they can be
            // compared as whole days.
            val today = Calendar.getInstance()
            today.time = Date()
            DateUtils.truncateToDay(today)
            val date = Calendar.getInstance()
            // attendanceDate, parsed as yyyy-MM-dd, takes priority. The model's time field is used
            // only when attendanceDate is null or empty.
            date.timeInMillis =
                if (model.norroTia?.attendanceDate.isNullOrEmpty().not()) {
                    DateUtils.parseToMillis(model.norroTia?.attendanceDate, "yyyy-MM-dd")
                } else {
                    model.time
                }
            DateUtils.truncateToDay(date)
            // For a day the child is already booked on, the only possible action is cancelling.
            if (model.isChildBooked(selectedChild.childId)) {
                // Booked days in the past cannot be selected.
                if (date.timeInMillis < today.timeInMillis) {
                    AppHelper.showMessage(
                        context = this@NorroTiaActivity,
                        message = getString(R.string.msg_casual_booking_can_select_date)
                    )
                } else when {
                    // The notice is measured from now to the start of the day. With 24 hours, a
                    // booking tomorrow checked at 10:00 today leaves 14 hours, which is under
                    // 86,400,000 ms, so the minimum-cancellation message shows. When
                    // cancellationHours is 999999999, this branch always shows that message.
                    cancellationHours != 999999999 && date.timeInMillis - System.currentTimeMillis() >= cancellationMillis -> callback(
                        position,
                        model
                    )
                    else -> AppHelper.showMessage(
                        context = this@NorroTiaActivity,
                        message = getString(R.string.msg_casual_cancel_min_cancellation)
                    )
                }
            } else {
                // Same-day booking is allowed only when this config flag is true. Without it,
                // today falls through to the past-date message.
                val checkSameDay =
                    AppHelper.prefs?.getBoolean("PREF_CONFIG_CASUAL_BOOKING_SAME_DAY", false)
                        ?: false
                // A same-day booking needs an extra confirmation before callback runs.
                if (checkSameDay && date.timeInMillis == today.timeInMillis) {
                    AppHelper.showAlert(
                        this@NorroTiaActivity,
                        getString(R.string.casual_booking_day),
                        getString(R.string.msg_casual_booking_same_day_booking),
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        { _, _ -> callback(position, model) },
                        null,
                        true
                    )
                } else if (date.timeInMillis > today.timeInMillis) {
                    // Any future day can be selected without further checks.
                    callback(position, model)
                } else {
                    AppHelper.showMessage(
                        context = this@NorroTiaActivity,
                        message = getString(R.string.msg_casual_booking_can_select_date)
                    )
                }
            }
        }
    }

    /**
     * Toggles a day in the weekly list. remove uses equality, so only a matching model leaves
     * selectedDays.
     */
    private fun continueWeeklyBooking(position: Int, model: DayAvailabilityModel) {
        model.isSelected = model.isSelected.not()
        if (selectedDays == null) selectedDays = ArrayList()
        if (model.isSelected) selectedDays?.add(model)
        else selectedDays?.remove(model)
        // Only the tapped row is redrawn, then the submit area is recomputed.
        dayAdapter?.notifyItemChanged(position)
        updateBookingButton()
    }

    /**
     * Toggles the month calendar's day model (at position) in the selection; the calendar's day
     * click hands it here once validateAndSelectDay let it through.
     */
    fun continueMonthlyBooking(position: Int, model: DayAvailabilityModel) {
        // Delegates the toggle to DayAvailabilitySelector, built with these arguments and invoked
        // with the same position and model.
        DayAvailabilitySelector(
            2, this, NorroTiaActivity::class.java, "continueMonthlyBooking",
            "continueMonthlyBooking(ILau/com/dortelio/domain/model/DayAvailabilityModel;)V", 0, 1
        ).invoke(position, model)
    }

    /**
     * Fetches availability for the visible mode. It returns early without a real room, such as the
     * position 0 placeholder or before any room adapter exists.
     */
    fun loadAvailability() {
        val room = roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition) as RoomModel?
        if (room == null || room.roomId.isEmpty()) return
        if (binding.calendarView.visibility == View.VISIBLE) {
            val casualViewModel = getViewModel()
            // Sends the view's month plus one, so a view month of 0 is requested as 1, along with
            // the view's year.
            val month = binding.calendarView.month + 1
            val year = binding.calendarView.year
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            casualViewModel.fetchAvailability(centreId, userId, token, room.roomId, year, month)
        } else {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Weekly mode requests by the Monday date of the current page, for example formatted
            // as yyyy-MM-dd. This needs weeks to be filled first.
            val selectedDate = date.format(weeks[binding.pager.currentItem].date!!)
            val casualViewModel = getViewModel()
            val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
            val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
            val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
            casualViewModel.fetchAvailability(centreId, userId, token, room.roomId, selectedDate)
        }
    }

    /**
     * Sends either one cancellation or one booking request for the current selection. Credentials
     * come from AppUtils here rather than from the prefs keys used elsewhere.
     */
    fun process() {
        val selectedChild = child[(binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
        val room = roomAdapter?.getItem((binding.spinnerLayout.G0 as Spinner).selectedItemPosition) as RoomModel?
        val roomId = room?.roomId.orEmpty()
        val dates: MutableList<NorroTiaModel> = arrayListOf()
        // Only days whose NorroTia has a non-empty attendanceDate are sent. Days without one are
        // dropped silently.
        for (dayModel in selectedDays.orEmpty()) {
            dayModel.norroTia?.let {
                if (it.attendanceDate.isNotEmpty()) dates.add(it)
            }
        }
        val casualViewModel = getViewModel()
        val isChecked = binding.checkBox.isChecked
        val childId = selectedChild.childId
        val token = AppUtils.getUserToken()
        val centreId = AppUtils.getCentreId()
        val userId = AppUtils.getUserId()
        val parentName = AppUtils.getFullName()
        // A single day the child is already booked on is cancelled (validateBookingMode asked).
        if (selectedDays?.size == 1 && selectedDays!![0].isChildBooked(childId) && dates.isNotEmpty()) {
            // Cancels only the first date and returns, so bookCasuals is not also called.
            casualViewModel.cancelBooking(centreId, userId, token, childId, roomId, dates[0].attendanceDate)
            return
        }
        // Books every collected date in one request, and may be called even with an empty dates
        // list.
        casualViewModel.bookCasuals(
            centreId = centreId,
            userId = userId,
            token = token,
            parentName = parentName,
            isUserIntegrated = isChecked,
            roomId = roomId,
            childId = childId.orEmpty(),
            childName = selectedChild.child,
            bookings = dates
        )
    }

    /**
     * Rebuilds the room adapter for the given child, always starting with the placeholder entry.
     */
    fun setupRoomSpinner(child: UserModel) {
        val roomsList: ArrayList<RoomModel?> = arrayListOf()
        // The placeholder has an empty roomId, which validateAndSelectDay, onItemClick and
        // loadAvailability all treat as "no room".
        val defaultItem = RoomModel().copy(
            roomId = "",
            roomName = getString(R.string.select_a_room)
        )
        roomsList.add(0, defaultItem)
        for (room in child.rooms) {
            // Each room is cloned, so the adapter's items are separate objects from the child's
            // own rooms list.
            roomsList.add(room.clone() as RoomModel)
        }

        // The new adapter replaces roomAdapter, which every getItem lookup uses with the room
        // spinner's selected position.
        roomAdapter = HighlightFirstAdapter(
            R.layout.item_spn_daily,
            this,
            roomsList
        )
        (binding.spinnerLayout.G0 as Spinner).adapter = roomAdapter

        // With exactly one room, index 1 is selected automatically, so the room listener can load
        // availability without a manual pick.
        if (child.rooms.size == 1) {
            (binding.spinnerLayout.G0 as Spinner).setSelection(1)
        }
    }

    /**
     * Pending program and form maps are always cleared, so a new child, room or mode rebuilds them
     * on the next submit. The selection itself is cleared only when asked.
     */
    fun resetBookingState(clearSelectedDays: Boolean) {
        programIds = null
        formIds = null
        if (clearSelectedDays) {
            selectedDays?.clear()
        }
        // Empties the day list and the calendar's booked days, so old days stay hidden until
        // updateAvailability supplies new ones.
        dayAdapter?.let {
            it.setItems(null)
            it.notifyDataSetChanged()
        }
        binding.calendarView.apply {
            bookedDays = null
            refreshCalendar()
        }
        binding.rlSubmit.visibility = View.GONE
        binding.tvNumBooking.text = null
    }

    companion object {
        private const val NO_SELECTION = 0

        /**
         * Applies a freshly loaded day list to the activity and marks days already in selectedDays
         * so the reload keeps them visibly selected.
         */
        fun updateAvailability(
            activity: NorroTiaActivity, model: List<DayAvailabilityModel>
        ) {
            if (activity.selectedDays.isNullOrEmpty().not()) {
                for (dayModel in model) {
                    // Matching uses attendanceDate only. The new models are flagged, but
                    // selectedDays keeps the earlier instances.
                    val index = activity.selectedDays!!.indexOfFirst {
                        it.norroTia?.attendanceDate == dayModel.norroTia?.attendanceDate
                    }
                    if (index >= 0) {
                        dayModel.isSelected = true
                    }
                }
            }

            // Calendar mode shows the models as booked days. List mode builds a new adapter, with
            // the selected child's id, for the models.
            if (activity.binding.calendarView.visibility == View.VISIBLE) {
                activity.binding.calendarView.apply {
                    bookedDays = model
                    refreshCalendar()
                }
            } else {
                val selectedChild =
                    activity.child[(activity.binding.spinnerLayout.H0 as Spinner).selectedItemPosition]
                // A new adapter is created on every load, replacing the one that
                // continueWeeklyBooking and resetBookingState act on.
                activity.dayAdapter = MultiTypeListAdapter(
                    activity,
                    selectedChild.childId,
                    model
                )
                activity.binding.recyclerView.adapter = activity.dayAdapter
            }
            // Recomputes the submit area from the kept selection after each load.
            activity.updateBookingButton()
        }
    }
}
