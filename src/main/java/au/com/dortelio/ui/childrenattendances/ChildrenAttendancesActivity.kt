/*
 * Shows a child's attendance reports as a paged list and as marked days on a calendar, with a
 * filter spinner and, unless a fixed child id arrives in the intent, a spinner of children.
 * initData stores the fixed child id that initListeners and resolveUserId later read;
 * initListeners wires the spinners, refresh layout and calendar, then fetches the children only
 * when no fixed id is given. Filter or child selections and pull-to-refresh call loadAttendances
 * with page 0, which resolves the child id, maps the filter label to a request value and collects
 * the repository flow in the view model's scope. The view model's state flows are watched in
 * initObservers, and updateCalendar turns the shared reports list into calendar events. Tapping a
 * row's delete button opens a signed not-attending dialog; tapping elsewhere in a row submits a
 * signed attendance.
 */
package au.com.dortelio.ui.childrenattendances

import app.norrotia.listeners.ChildSpinnerAdapter
import android.app.AlertDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.attendance.UpcomingDaysAdapter
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.view.CalendarView
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView
import au.com.dortelio.ui.view.swipelistview.SwipeListView
import app.calendar.OnPositionChangeListener
import com.google.android.gms.internal.ads.na_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.ui.ItemClickListener
import app.di.AttrRes
import app.di.ColorRes
import app.di.DrawableRes
import app.di.LayoutRes
import app.di.StringResources
import app.di.ViewIds
import app.library.ListEndScrollListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils as PrefUtils
import app.attendance.AttendanceResultHandler
import app.attendance.SignatureSubmitListener
import app.binding2.CalendarSwipeBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The activity is its own item click, pull-to-refresh and calendar position listener, so the
 * adapters and views it registers with call back into the methods below.
 */
class ChildrenAttendancesActivity :
    Hilt_ChildrenAttendancesActivity<CalendarSwipeBinding>(),
    ItemClickListener,
    SwipeRefreshLayout.OnRefreshListener,
    OnPositionChangeListener {

    companion object {

        /** The first page of attendances. */
        @JvmField
        val DEFAULT_PAGE = 0

        /**
         * Rebuilds every calendar event from activity.reports and replaces the calendar's old
         * events. A report with isNorroTia set is type 3 even when it is not attending; otherwise
         * a not-attending report is type 2 and an attending one type 1. A report with isNorroTia
         * false and isAttending false therefore gets type 2.
         */
        fun updateCalendar(activity: ChildrenAttendancesActivity) {
            // Fixing Locale.US keeps the numeric pattern parsing the same whatever the device
            // locale is.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dates = ArrayList<CalendarModel>()
            activity.reports.forEach { data ->
                try {
                    val type = if (data.isNorroTia) 3 else if (!data.isAttending) 2 else 1
                    val date = dateFormat.parse(data.attendanceDate)
                    // Only eventType and startDate differ from a default CalendarModel.
                    dates.add(CalendarModel().copy(eventType = type, startDate = date))
                } catch (ex: Exception) {
                    // Reports whose date cannot be parsed are left off the calendar.
                }
            }
            // The events are assigned before refreshDays so that the redraw uses the new list.
            activity.binding.calendarView.run {
                this.events = dates
                refreshDays()
            }
        }
    }

    val viewModel by viewModels<ChildrenAttendancesViewModel>()
    /**
     * Shared list of loaded reports that updateCalendar reads.
     */
    var reports = ArrayList<ReportModel>()
    /**
     * Stays null until the children are loaded; while it is null, resolveUserId returns null and
     * loadAttendances does nothing.
     */
    var childrenAdapter: ChildSpinnerAdapter? = null
    /**
     * Added to the attendance list as a scroll listener in initListeners.
     */
    val swipeListener = ListEndScrollListener(1, this)
    /**
     * loadAttendances sets this to true for any page above 0 and to false for page 0.
     */
    var isPaginated = false
    lateinit var attendanceAdapter: UpcomingDaysAdapter
    /**
     * Taken from the intent in initData. A non-empty value fixes the child, keeps the children
     * spinner hidden and skips loading the children.
     */
    var injuryChildId: String? = null

    /**
     * The layout is inflated without a parent. missingId is advanced before each lookup, so when a
     * lookup fails the id still held in missingId is the one reported. The banner container is
     * only checked for presence and is not passed to the binding.
     */
    override fun inflateBinding(): CalendarSwipeBinding {
        val view = layoutInflater.inflate(LayoutRes.activity_children_attendances, null, false)
        // Every required child view must exist; the first missing one is reported by name.
        var missingId = ViewIds.calendar_view
        val calendarView = ViewBindings.findChildViewById<CalendarView>(view, missingId)
        if (calendarView != null) {
            missingId = ViewIds.fragment_banner_ads
            if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
                missingId = ViewIds.layout_toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, missingId)
                if (toolbar != null) {
                    na_2.b(toolbar)
                    missingId = ViewIds.line_children
                    val lineChildren = ViewBindings.findChildViewById<View>(view, missingId)
                    if (lineChildren != null) {
                        missingId = ViewIds.refresh_layout
                        val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                        if (refreshLayout != null) {
                            missingId = ViewIds.rev_attendances
                            val listView = ViewBindings.findChildViewById<SwipeListView>(view, missingId)
                            if (listView != null) {
                                missingId = ViewIds.spn_children
                                val spinnerChildren = ViewBindings.findChildViewById<Spinner>(view, missingId)
                                if (spinnerChildren != null) {
                                    missingId = ViewIds.spn_filter
                                    val spinnerFilter = ViewBindings.findChildViewById<Spinner>(view, missingId)
                                    if (spinnerFilter != null) {
                                        // The root is cast to LinearLayout, so a layout with a
                                        // different root type throws here.
                                        return CalendarSwipeBinding(
                                            view as LinearLayout, calendarView, lineChildren,
                                            refreshLayout, listView, spinnerChildren, spinnerFilter
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * In this screen the override toggles the calendar between visible and gone, collapsing its
     * space when hidden.
     */
    override fun navigateToLoginScreen() {
        binding.run {
            calendarView.visibility =
                if (calendarView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    override fun initData(bundle: Bundle?) {
        // The value is null when the extra is absent.
        injuryChildId = intent.getStringExtra("intent_injury_child")
    }

    override fun initObservers() {
        viewModel.run {
            // Reports (page 0 replaces the list, later pages append), the children of the
            // spinner, a recorded signature, and the not-attending result (a message; a recorded
            // one reloads from the first page so the list and calendar reflect it).
            attendanceStateFlow.asLiveData().observe(this@ChildrenAttendancesActivity, AttendanceResultHandler(this@ChildrenAttendancesActivity, 1))
            // Each flow gets its own handler, built with a different number (1, 0, 2 and 3).
            // Because the flows are observed through LiveData, results are delivered only while
            // the activity is at least started, and observation ends when the activity is
            // destroyed.
            lateStateFlow.asLiveData().observe(this@ChildrenAttendancesActivity, AttendanceResultHandler(this@ChildrenAttendancesActivity, 0))
            absenceStateFlow.asLiveData().observe(this@ChildrenAttendancesActivity, AttendanceResultHandler(this@ChildrenAttendancesActivity, 2))
            presentStateFlow.asLiveData().observe(this@ChildrenAttendancesActivity, AttendanceResultHandler(this@ChildrenAttendancesActivity, 3))
        }
    }

    /**
     * With a non-empty child name the title is that name; if the tablet layout contains a view
     * with the layout_tablet id, the attendance_history string and a hyphen come first. With no
     * name the children_attendances title is used.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        val injuryChildName = intent.getStringExtra("intent_injury_child_name")
        if (!injuryChildName.isNullOrEmpty()) {
            val viewTablet = LayoutInflater.from(this).inflate(LayoutRes.layout_tablet, null, false)
            val tabletMarker = ViewBindings.findChildViewById<View>(viewTablet, ViewIds.layout_tablet)
            // Throws if the tablet layout's root is not a ConstraintLayout.
            viewTablet as ConstraintLayout
            val title =
                if (tabletMarker != null) {
                    "${getString(StringResources.attendance_history)} - $injuryChildName"
                } else {
                    injuryChildName
                }
            (toolbarBinding.E0 as CustomTextView).text = title
        } else {
            (toolbarBinding.E0 as CustomTextView).setText(StringResources.children_attendances)
        }
        (toolbarBinding.X as AppCompatImageButton).setImageResource(DrawableRes.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(DrawableRes.ic_tab_calendar)
    }

    override fun initListeners() {
        binding.run {
            swipeRefresh.setOnRefreshListener(this@ChildrenAttendancesActivity)
            swipeListView.addOnScrollListener(swipeListener)
            AppHelper.run {
                // The filter spinner gets its entries from the attendance_history_filter
                // attribute. Its labels are mapped back to request values in loadAttendances.
                setupSpinner(this@ChildrenAttendancesActivity, spinnerFirst, LayoutRes.item_spn_daily, AttrRes.attendance_history_filter)
                setupRecyclerView(this@ChildrenAttendancesActivity, swipeListView, true, true, ColorRes.screen_bg)
            }
            calendarView.setOnDateChangeListener(this@ChildrenAttendancesActivity)
            // The listener is attached before the initial selection below, so that selection also
            // leads to a page-0 load.
            spinnerFirst.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    loadAttendances(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // An unknown or missing filter value selects index 1. "previous" selects 0 and
            // "quasadex" selects 2.
            when (intent.getStringExtra("children_attendance_filter")) {
                "previous" -> spinnerFirst.setSelection(0)
                "quasadex" -> spinnerFirst.setSelection(2)
                else -> spinnerFirst.setSelection(1)
            }
            // Tints the children spinner's background with colorPrimary using SRC_ATOP.
            spinnerSecond.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(ColorRes.colorPrimary), BlendModeCompat.SRC_ATOP))
            spinnerSecond.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    loadAttendances(0)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
            // The children spinner and its divider are shown, and the children fetched, only when
            // no fixed child id came in. Each preference falls back to "" when prefs is null or
            // the key is missing.
            if (injuryChildId.isNullOrEmpty()) {
                spinnerSecond.visibility = View.VISIBLE
                divider.visibility = View.VISIBLE
                viewModel.run {
                    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                    // The children are collected in viewModelScope, so collection lasts until the
                    // view model is cleared rather than the activity.
                    fetcher.getChildren(centreId, userId, token)
                        .onEach { onChildrenLoaded(it) }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    /**
     * A pull-to-refresh always reloads from the first page.
     */
    override fun onRefresh() {
        loadAttendances(0)
    }

    /**
     * Both arguments are ignored; any page change only redraws the calendar's days.
     */
    override fun onPositionChanged(pagerPosition: Int, direction: Int) {
        binding.calendarView.refreshDays()
    }

    override fun onItemClick(item: Any?, view: View, position: Int) {
        // Any item that is not a ReportModel throws ClassCastException here.
        item as ReportModel
        binding.run {
            val idBtn = ViewIds.item_notification_btn_delete
            if (view.id == idBtn) {
                // Open swiped rows are closed before the dialog appears.
                swipeListView.dismissAll()
                val alertDialog = AlertDialog.Builder(this@ChildrenAttendancesActivity)
                val viewTablet = layoutInflater.inflate(LayoutRes.dialog_not_attending, null, false)
                // Every required dialog view must exist; the first missing one is reported by name.
                var missingId = ViewIds.dialog_non_attendance_btn_ok
                val btnBehalf = ViewBindings.findChildViewById<CustomClickTextView>(viewTablet, missingId)
                if (btnBehalf != null) {
                    missingId = ViewIds.dialog_non_attendance_edt_comment
                    val edtComment = ViewBindings.findChildViewById<CustomEditText>(viewTablet, missingId)
                    if (edtComment != null) {
                        missingId = ViewIds.dialog_non_attendance_lb_title
                        val tvChangeName = ViewBindings.findChildViewById<CustomTextView>(viewTablet, missingId)
                        if (tvChangeName != null) {
                            missingId = ViewIds.dialog_non_attendance_signature_view
                            val svSignature = ViewBindings.findChildViewById<SignatureView>(viewTablet, missingId)
                            if (svSignature != null) {
                                alertDialog.run {
                                    setCancelable(true)
                                    setView(viewTablet as LinearLayout)
                                    // The title is the main_popup_not_attending string, a line
                                    // break, then the user name followed by the date in
                                    // parentheses, as in "…\nuserName(attendanceDate)".
                                    tvChangeName.text = String.format(
                                        "%s\n%s(%s)", getString(StringResources.main_popup_not_attending),
                                        item.userName, item.attendanceDate
                                    )
                                    edtComment.setHint(StringResources.comments_reason)
                                    svSignature.setHint(StringResources.signature)
                                    // The dialog is created before the button listener is attached
                                    // so the listener can dismiss it after submitting.
                                    val alert = create()
                                    btnBehalf.setOnClickListener(
                                        SignatureSubmitListener(svSignature, this@ChildrenAttendancesActivity, item, edtComment, alert, 0)
                                    )
                                    alert.show()
                                }
                                // Returning here skips the missing-view exception below.
                                return
                            }
                        }
                    }
                }
                val resourceName = viewTablet.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            } else {
                // Any other click must come from a row whose root is a LinearLayout; the !!
                // lookups throw if the checkbox or signature view is missing.
                val current = view as LinearLayout
                val cbAgreement =
                    current.findViewById<CheckBox>(ViewIds.item_upcoming_days_cb_agreement)!!
                val svSignature: SignatureView =
                    current.findViewById<SignatureView>(ViewIds.item_upcoming_days_sv)!!
                // An unchecked agreement box ends the click silently, with no message.
                if (!cbAgreement.isChecked) return@run
                if (svSignature.isSigned()) {
                    showMessage(StringResources.must_sign_signature)
                    return
                }
                // A null or empty child id ends the click before the progress indicator is shown.
                val userId = resolveUserId()
                if (userId.isNullOrEmpty()) return
                showProgress()
                val bitmap: Bitmap = svSignature.signaturePad.signatureBitmap
                viewModel.run {
                    val centreId = PrefUtils.getCentreId()
                    val prefUserId = PrefUtils.getUserId()
                    val token = PrefUtils.getUserToken()
                    val aliasPath = PrefUtils.getCentreAliasPath()
                    // The child id from resolveUserId is the fourth argument, while the logged-in
                    // user id from preferences is passed twice, as the second and the seventh
                    // argument. The report's own id goes last. These values come from PrefUtils
                    // rather than from AppHelper.prefs as in loadAttendances.
                    repository.submitAttendance(
                        centreId,
                        prefUserId,
                        token,
                        userId,
                        bitmap,
                        item.attendanceDate,
                        PrefUtils.getUserId(),
                        aliasPath,
                        item.id
                    ).onEach { onAttendanceSubmitted(it) }
                        .launchIn(viewModelScope)
                }
            }
        }
    }

    fun loadAttendances(page: Int) {
        // A null or empty child id returns before the refresh indicator is turned on.
        val id = resolveUserId() ?: return
        if (id.isEmpty()) return
        binding.run {
            swipeRefresh.isRefreshing = true
            // Throws if the filter spinner has no selected item.
            var selectedFilter = spinnerFirst.selectedItem.toString()
            // Localized labels are mapped back to fixed request values, so a label equal to
            // previous_attendance becomes "previous". A label matching none of the three strings
            // is sent unchanged.
            selectedFilter = when (selectedFilter) {
                getString(StringResources.upcoming_attendance) -> "upcoming"
                getString(StringResources.previous_attendance) -> "previous"
                getString(StringResources.absent_attendance) -> "quasadex"
                else -> selectedFilter
            }
            isPaginated = page > 0
            viewModel.run {
                val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                // flowOn moves only the upstream request onto the IO dispatcher. onEach runs on
                // viewModelScope's main dispatcher, so onAttendancesLoaded is called on the main
                // thread.
                attendanceRepository.getAttendances(centreId, selectedFilter, id, userId, token, page)
                    .flowOn(Dispatchers.IO)
                    .onEach { onAttendancesLoaded(it) }
                    .launchIn(viewModelScope)
            }
        }
    }

    /**
     * A fixed child id passed in wins. Otherwise this returns the id of the child selected in the
     * spinner, or null before the children adapter exists. The !! throws if the adapter has no
     * data.
     */
    fun resolveUserId(): String? {
        if (!injuryChildId.isNullOrEmpty()) return injuryChildId
        val adapter = childrenAdapter ?: return null
        // When nothing is selected, the position is -1 and the lookup below throws.
        val index = binding.spinnerSecond.selectedItemPosition
        val user = adapter.items!![index]
        return user.id
    }
}
