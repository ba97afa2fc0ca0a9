/*
 * Shows one week of roster data as seven day pages, Monday to Sunday, in a ViewPager2 with one tab
 * per day. initObservers sets cal, starts the sync and user requests, wires the arrows and
 * buttons, and calls loadRoster, which moves cal to its week's Monday and asks the view model for
 * that week. The week arrives on the view model's empty flow, and initListeners hands its days to
 * setupPager, which rebuilds the adapter, tabs and tab listener and picks the page. cal and
 * currentPosition are shared by these steps: cal anchors every date, and currentPosition holds the
 * page that is kept across rebuilds.
 */
package au.com.dortelio.ui.roster

import childdetail.DetailPagerAdapter
import android.Manifest
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import au.com.dortelio.domain.model.BaseModel
import au.com.dortelio.domain.model.RosterModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.calendar.CalendarViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.TabFabLayout as ActivityRosterBinding
import databinding.LayoutTabletBinding
import app.dortelio.helper.AppHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import au.com.dortelio.R
import roster.RosterResult

@AndroidEntryPoint
class RosterActivity : Hilt_RosterActivity<ActivityRosterBinding>() {

    /**
     * JvmField exposes this to Java callers as a static field; the value zero is the pager's
     * Monday page.
     */
    companion object {
        @JvmField
        val FIRST_PAGE = 0
    }

    override fun inflateBinding() = ActivityRosterBinding.inflate(layoutInflater)

    /**
     * Start of the shown week. It is set in initObservers, so any read before that throws, and
     * loadRoster moves it to a Monday before each fetch; the tab labels and getSelectedDayCalendar
     * count days from it.
     */
    lateinit var cal: Calendar
    /**
     * Pager page from 0 (Monday) to 6 (Sunday); pageChangeCallback updates it and setupPager reads
     * it back, so a rebuilt adapter reopens the same day.
     */
    private var currentPosition: Int = 0
    val rosterViewModel by viewModels<RosterViewModel>()
    private val calendarViewModel by viewModels<CalendarViewModel>()
    private var userList: List<RosterModel>? = null
    private var classList: List<RosterModel>? = null
    /**
     * Built as a new ArrayList from the result's days, so adding to or removing from it does not
     * change the list handed to setupPager.
     */
    var rosterItems: ArrayList<BaseModel>? = null
    var filterItems: List<UserModel>? = null
    var rosterPagerAdapter: DetailPagerAdapter? = null
    /**
     * Last day list given to setupPager. It becomes an empty list when that list was null or
     * empty, and the calendar-events observer rebuilds the pager from it.
     */
    var rosterList: ArrayList<RosterModel>? = null
    var pendingDate: String? = null
    /**
     * Stays false until the first non-empty week arrives, so only that load jumps to the event
     * date or today; later rebuilds keep the page the user is on.
     */
    private var isInitialPositionSet = false
    private var filterPopup: ListPopupWindow? = null
    /**
     * Kept so a rebuild can detach the old mediator and remove the old listener before attaching
     * new ones; without that, each reload would add another listener to the same tab layout.
     */
    private var tabMediator: TabLayoutMediator? = null
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            currentPosition = position
        }
    }

    /**
     * Returns the date of the open page: a copy of cal moved, within its Monday-first week, to the
     * weekday of the current pager index. For example, index 4 gives the Friday of cal's week, and
     * any index outside 0 to 6 gives null. It needs cal to be set, so it only works after
     * initObservers.
     */
    fun getSelectedDayCalendar(): Calendar? {
        val calendar: Calendar = Calendar.getInstance()
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.time = cal.time
        when (binding.viewpager.currentItem) {
            0 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            1 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY)
            2 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY)
            3 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY)
            4 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            5 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
            6 -> calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
            else -> return null
        }
        return calendar
    }


    /**
     * Created as a field so the launcher is registered before the activity starts, as the Activity
     * Result API requires. When every requested calendar permission is granted, the week is
     * reloaded; an empty result map also counts, since all on an empty collection is true.
     */
    private val calendarResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.all { it }) {
                loadRoster()
            }
        }


    /**
     * Setup UI
     *
     * @param list [rosterList]
     */

    fun setupPager(list: ArrayList<RosterModel>?) {
        // Read before the new adapter is set, so the page shown before the rebuild can be restored
        // at the end.
        currentPosition = binding.viewpager.currentItem
        rosterPagerAdapter = DetailPagerAdapter(supportFragmentManager, lifecycle, list)
        binding.viewpager.offscreenPageLimit = 1
        binding.viewpager.adapter = rosterPagerAdapter
        tabMediator?.detach()
        // Labels each tab with the weekday and day/month of cal plus its position, in US locale;
        // for example, position 5 counted from a Monday shows that week's Saturday.
        // highlightWeekendTab relies on these English day abbreviations.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            val day = Calendar.getInstance()
            day.time = cal.time
            day.add(Calendar.DAY_OF_YEAR, position)
            tab.text = SimpleDateFormat("EEE dd/MM", Locale.US).format(day.time)
        }
        tabMediator?.attach()
        tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        tabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                highlightWeekendTab(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        }
        binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        // The progress indicator is closed whether or not the week has any days.
        dismissProgress()

        // With no days, the pager keeps an adapter built from the null or empty list and the page
        // is not moved; rosterList becomes an empty list rather than null.
        if (list.isNullOrEmpty()) {
            rosterList = ArrayList()
            return
        }

        rosterList = list
        // First non-empty week only: the start page comes from the intent's yyyy-MM-dd event date,
        // or from today when that extra is missing, empty or cannot be parsed.
        if (!isInitialPositionSet) {
            val calendar = Calendar.getInstance()
            val eventDate = intent.getStringExtra("intent_event_details")

            if (!eventDate.isNullOrEmpty()) {
                try {
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    val date = sdf.parse(eventDate)
                    calendar.time = date as Date
                } catch (e: ParseException) {
                }
            }

            // Calendar numbers the days Sunday 1 to Saturday 7, so subtracting 2 gives Monday 0
            // through Saturday 5 and Sunday -1; that last value is mapped to the final page, 6.
            var dayIndex = calendar.get(Calendar.DAY_OF_WEEK) - 2
            if (dayIndex < 0) {
                dayIndex = 6
            }

            isInitialPositionSet = true
            currentPosition = dayIndex
        }

        // The page is set without animation; when the target is page 0, the same page is set again
        // after 200 ms on the main thread.
        binding.viewpager.setCurrentItem(currentPosition, false)
        if (currentPosition == 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                binding.viewpager.setCurrentItem(0, false)
            }, 200)
        }
    }

    /**
     * Subscribes to the view model's flows for the activity's lifecycle. The three loading flows
     * all drive one progress indicator, so whichever emits last decides whether it shows.
     */
    override fun initListeners() {
        rosterViewModel.loading.asLiveData().observe(this@RosterActivity) { state ->
            if (state.isLoading) showProgress() else dismissProgress()
        }
        rosterViewModel.refresh.asLiveData().observe(this@RosterActivity) { state ->
            if (state.isLoading) showProgress() else dismissProgress()
        }
        rosterViewModel.loadingState.asLiveData().observe(this@RosterActivity) { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }
        // A null message shows an empty toast.
        rosterViewModel.errors.asLiveData()
            .observe(this@RosterActivity) { error -> showToast(error.message.orEmpty()) }
        // The result's extra must be null or a RosterResult, because any other type makes the cast
        // throw; a null extra leaves the pager as it was.
        rosterViewModel.empty.asLiveData()
            .observe(this@RosterActivity) { state ->
                if (!state.isLoading) dismissProgress()
                // The week's day groups fill the pager; the roster's comment is the note its pages show.
                (state.extra as RosterResult?)?.let {
                    pendingDate = it.note
                    // The staff who acknowledged the week, and its days, which the shift dialog reads.
                    filterItems = it.acknowledgement
                    rosterItems = it.rosters?.let { days -> ArrayList<BaseModel>(days) }
                    setupPager(it.rosters)
                }
            }
        rosterViewModel.messages.asLiveData()
            .observe(this@RosterActivity) { msg -> showToast(msg) }
        // Each navigation event runs navigateToLoginScreen, which here shows the calendar confirm
        // dialog.
        rosterViewModel.navigation.asLiveData()
            .observe(this@RosterActivity) { navigateToLoginScreen() }

        /***
         * Calendar Data
         */
        calendarViewModel.events.asLiveData().observe(this@RosterActivity) {
            // Each calendar-events emission rebuilds the pager from the last stored day list and
            // keeps the current page.
            setupPager(rosterList)
        }
    }


    /**
     * Z is shown only when the stored user type is non-empty and is not parent in any letter case.
     * With no prefs or no stored value it stays hidden, and a value such as "PARENT" also hides
     * it.
     */
    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as AppCompatImageButton).setImageResource(R.drawable.ic_event_add)
        (toolbarBinding.Z as AppCompatImageButton).isVisible =
            !(AppHelper.prefs?.getString("pref_user_type", "")
                ?.let { t -> t.isEmpty() or t.equals("parent", true) } ?: true)
    }

    /**
     * Asks the user to add events to the calendar. Confirming requests calendar read and write
     * permissions, and calendarResultLauncher reloads the week if they are granted; cancelling
     * does nothing.
     */
    override fun navigateToLoginScreen() {
        AppHelper.showConfirmDialog(
            this,
            getString(R.string.calendar),
            getString(R.string.add_events_to_calendar),
            getString(R.string.ok),
            getString(R.string.cancel),
            { _, _ ->
                calendarResultLauncher.launch(
                    arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                )
            },
            null,
            true
        )
    }

    override fun initObservers() {
        // cal must be set first, because the tab labels, loadRoster and getSelectedDayCalendar all
        // read it.
        cal = Calendar.getInstance()
        // The tablet variant of layout_tablet contains the layout_tablet view
        binding.tabLayout.tabMode =
            if (LayoutTabletBinding.inflate(LayoutInflater.from(this)).layoutTablet != null)
                TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE

        // rosterSync takes centre, user and token in that order, while getUsers below takes user,
        // centre and token; missing prefs become empty strings.
        rosterViewModel.rosterSync(
            AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        )
        rosterViewModel.getUsers(
            AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
            true
        )
        // cal's week starts on Monday, so this picks the Monday on or before today.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        binding.imvLeft.setOnClickListener {
            // The arrows wrap within the same week: left from Monday goes to Sunday, and right
            // from Sunday goes to Monday, without changing cal.
            val pos = if (binding.viewpager.currentItem == 0) 6 else (binding.viewpager.currentItem - 1)
            binding.viewpager.currentItem = pos
        }
        binding.imvRight.setOnClickListener {
            val pos = if (binding.viewpager.currentItem == 6) 0 else (binding.viewpager.currentItem + 1)
            binding.viewpager.currentItem = pos
        }

        // An event date in the intent replaces cal, and loadRoster then moves it back to that
        // date's Monday, so the fetched week is the one that holds the event. A date that cannot
        // be parsed leaves cal at this week's Monday.
        val initialEventDate = intent.getStringExtra("intent_event_details")
        if (!initialEventDate.isNullOrEmpty()) {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = sdf.parse(initialEventDate)
                cal.time = date as Date
            } catch (e: ParseException) {
            }
        }

        binding.llFilter.setOnClickListener {
            filterPopup?.show()
        }
        // Keeps currentPosition in step with swipes, tab taps and the arrows; onDestroy removes
        // this callback again.
        binding.viewpager.registerOnPageChangeCallback(pageChangeCallback)
        // The selected day page gets its shifts list (EventDispatcher 3 fills the page 200 ms later).
        binding.viewpager.registerOnPageChangeCallback(app.lifecycle.EventDispatcher(3, this))
        // Same visibility rule as Z in bindToolbarClicks.
        binding.fabAddDiary.isVisible =
            !(AppHelper.prefs?.getString("pref_user_type", "")
                ?.let { t -> t.isEmpty() or t.equals("parent", true) } ?: true)
        // Goes straight to the permission request, without showing the confirm dialog.
        binding.fabAddDiary.setOnClickListener {
            calendarResultLauncher.launch(
                arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
            )
        }

        // Initial fetch for the week
        loadRoster()
    }

    /**
     * Moves cal to the Monday of its week and asks for that week. For example, with cal on a
     * Thursday, cal1 and cal both move back three days and dateStr is that Monday in yyyy-MM-dd.
     * The result reaches setupPager through the empty flow observed in initListeners.
     */
    fun loadRoster() {
        val cal1 = Calendar.getInstance()
        cal1.firstDayOfWeek = Calendar.MONDAY
        // The fetch and the tab labels start from the Monday of the week that holds cal.
        cal1.time = cal.time
        cal1.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        cal.time = cal1.time
        currentPosition = binding.viewpager.currentItem
        binding.tvTotal.visibility = View.GONE
        rosterViewModel.fetchWeekFromLocal(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            userId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
            dateStr = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal1.time),
            startCal = cal1
        )
    }

    /**
     * Colours the tab text red when its label holds Sun or Sat, as the mediator writes them. Only
     * a TextView at child index 1 of the tab view is changed, and a null tab is ignored.
     */
    fun highlightWeekendTab(tab: TabLayout.Tab?) {
        if (tab == null) return
        val t = tab.text ?: ""
        if (t.contains("Sun") || t.contains("Sat")) {
            val view = tab.view.getChildAt(1)

            if (view is TextView) {
                view.setTextColor(getColor(R.color.red))
            }
        }

    }

    /**
     * Drops the page callback and the adapter so the pager no longer references them once the
     * activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.viewpager.unregisterOnPageChangeCallback(pageChangeCallback);
        binding.viewpager.adapter = null
    }

}
