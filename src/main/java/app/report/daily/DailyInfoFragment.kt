/*
 * Shows a room's daily-care reports and lets staff mark a chosen meal or care item for the
 * selected children. During setup, the meal spinner is filled from preference flags and
 * preselected by the hour. The room spinner is wired to populateRooms, and three view-model flows
 * are observed through ReportResultCallback with tags 0, 1 and 2. loadDailyInfo fetches the room's
 * reports into dailyFlow, and tapping a flagged name fetches that child's report for today into
 * progress. The check-all box and onTitleChanged act on the adapter's selected reports, and both
 * do nothing until adapter is assigned.
 */
package app.report.daily

import app.lanreza.ReportAdapter
import android.text.format.DateFormat
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.Spinner
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.report.dailyinfo.DailyViewModel
import au.com.dortelio.ui.report.reports.ReportActivity
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui.ItemClickListener
import au.com.dortelio.R
import java.util.Calendar
import java.util.Date

class DailyInfoFragment : BaseReportFragment(), ItemClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Read only after an isInitialized check in onTitleChanged and onCheckedChanged, so those
     * handlers are no-ops until it has been assigned.
     */
    lateinit var adapter: ReportAdapter
    val viewModel: DailyViewModel by viewModels()

    override fun onItemClick(item: Any?, view: View, pos: Int) {
        // A null item is ignored, but a non-null item that is not a ReportModel throws
        // ClassCastException.
        val model = item as ReportModel? ?: return
        when (view.id) {
            R.id.item_report_tv_name -> {
                // Details are fetched only for a name containing "*" or "#", or a flagged or
                // marked model; a plain, unflagged, unmarked name returns here.
                if (!model.childName.contains("*") && !model.childName.contains("#") && !model.isFlagged && !model.isMarked) return
                // Today's date as zero-padded year-month-day text, taken from the device clock at
                // tap time.
                val currentDate: String = Calendar.getInstance().run { time = Date(); DateFormat.format("yyyy-MM-dd", time).toString() }
                val dailyViewModel = viewModel
                // Each credential falls back to an empty string when prefs is null or the key is
                // absent; results go through handleResult into progress, which onInitFlows
                // observes with tag 1.
                dailyViewModel.dailyInfo.getDailyReport(
                    AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_id", "") ?: "",
                    AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
                    model.childId, currentDate
                )
                    .onEach { dailyViewModel.handleResult(dailyViewModel.progress, it, model) }
                    .launchIn(dailyViewModel.viewModelScope)
            }

            else -> {
                // Any other tapped view submits a one-element array holding this report's Id and
                // the stored centre id.
                val array = JsonArray()
                val obj = JsonObject().apply {
                    addProperty("Id", model.id)
                    addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "") ?: "")
                }
                array.add(obj)
                viewModel.submitReport(array, true)
            }
        }
    }

    override fun onBack(forced: Boolean) {
        // The value of I0() must be a ReportActivity, or this cast throws ClassCastException.
        val reportList = (I0() as ReportActivity).reportList
        populateRooms(roomSpinner.selectedItemPosition, reportList)
    }

    override fun onInitFlows() {
        // The submit results (2), a child's details with its report (1) and the room's reports (0).
        viewModel.status.asLiveData().observe(this@DailyInfoFragment, ReportResultCallback(this@DailyInfoFragment, 2))
        viewModel.progress.asLiveData().observe(this@DailyInfoFragment, ReportResultCallback(this@DailyInfoFragment, 1))
        viewModel.daily.asLiveData().observe(this@DailyInfoFragment, ReportResultCallback(this@DailyInfoFragment, 0))
    }

    override fun onInitObservers() {
        swipeRefresh().isEnabled = true
        swipeRefresh().setOnRefreshListener(this)
        // initialises the lazily created view model
        viewModel
        val context = I0()
        val list = arrayListOf<String>()
        // The order of these checks is the spinner's order; each flag defaults to false, so a
        // missing key hides its entry.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_BREAKFAST", false) == true) list.add(context.getString(R.string.breakfast))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MORNING_TEA", false) == true) list.add(context.getString(R.string.morning_tea))
        // With the split-lunch flag, "Lunch 1" and "Lunch 2" replace the single lunch entry.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_LUNCH2", false) == true) {
            list.add(context.getString(R.string.lunch_1))
            list.add(context.getString(R.string.lunch_2))
        } else list.add(context.getString(R.string.lunch))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) == true) list.add(context.getString(R.string.afternoon_tea))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_LATE_SNACK", false) == true) list.add(context.getString(R.string.late_snack))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_DINNER", false) == true) list.add(context.getString(R.string.dinner))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_WATER", false) == true) list.add(context.getString(R.string.water))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_MILK", false) == true) list.add(context.getString(R.string.milk))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_BOTTLE_ON_DAILY_INFO", false) == true) list.add(context.getString(R.string.daily_bottle))
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_DAILY_SHOW_SUNSCREEN", false) == true) {
            list.add(context.getString(R.string.daily_sunscreen_am))
            list.add(context.getString(R.string.daily_sunscreen_pm))
        }
        // This flag is inverted: insect repellent is listed unless hiding is explicitly true,
        // including when prefs is null.
        if (AppHelper.prefs?.getBoolean("PREF_CONFIG_HIDE_INSECT_REPELLENT", false) != true) list.add(context.getString(R.string.report_insect_repellent))

        getMealSpinner().visibility = View.VISIBLE
        val spinnerContext = I0()
        val spinner = getMealSpinner()
        spinner.adapter = ArrayAdapter(
            spinnerContext,
            R.layout.item_spn_daily,
            list
        )
        // Tints the meal spinner's background with the primary colour.
        spinner.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(spinnerContext.getColor(R.color.colorPrimary), BlendModeCompat.SRC_ATOP))
        // A change of meal type shows or hides "check all" and heads the rows with the new type.
        spinner.onItemSelectedListener = app.adapter.SpinnerItemSelectedListener(16, this)
        // preselect the meal that matches the current time of day
        val hour = Calendar.getInstance().run { time = Date(); get(Calendar.HOUR_OF_DAY) }
        // Examples: hour 9 gives morning tea; hour 15 gives afternoon tea if that flag is on,
        // otherwise late snack if that is on; hour 19 with dinner off falls back to breakfast.
        // Breakfast and morning tea are chosen even when their flags hid them from the list.
        val selectedItem = if (hour < 8) R.string.breakfast
        else if (hour < 11) R.string.morning_tea
        else if (hour < 14) R.string.lunch
        else if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_AFTERNOON_TEA", false) == true && hour < 16) R.string.afternoon_tea
        else if (AppHelper.prefs?.getBoolean(
                "PREF_CONFIG_SHOW_LATE_SNACK", false
            ) == true && hour < 18
        ) R.string.late_snack
        else if (AppHelper.prefs?.getBoolean("PREF_CONFIG_SHOW_DINNER", false) == true && hour >= 18) R.string.dinner
        else R.string.breakfast
        // If the chosen text is not in the list, nothing matches and the spinner keeps its default
        // selection.
        for (index in list.indices) {
            // When lunch is chosen but the list was split, "Lunch 1" is matched instead.
            if (list[index] == getString(selectedItem) || (selectedItem == R.string.lunch && list[index] == getString(R.string.lunch_1))) {
                getMealSpinner().setSelection(index)
                break
            }
        }
        roomSpinner.background.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ResourcesCompat.getColor(resources, R.color.colorPrimary, null), BlendModeCompat.SRC_ATOP))
        (binding!!.spinnerLayout.spinner as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Each new position repopulates the rooms from the activity's report list.
                populateRooms(position, (I0() as ReportActivity).reportList)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // The box is cleared with its listener detached, so this reset writes nothing into
        // reports.
        resetCheckedListener()
        // Populates with position -1 on first setup, before any user choice.
        populateRooms(-1, (I0() as ReportActivity).reportList)
    }

    override fun onTitleChanged(title: String?) {
        // The title argument is not used; nothing is sent without an assigned adapter and at least
        // one selected report.
        val report = if (::adapter.isInitialized) adapter.getSelectedItems() else return
        if (report.isEmpty()) return
        // Maps the displayed meal text back to a string resource id; "Lunch 1" and plain lunch
        // both map to R.string.lunch, and unknown text returns without uploading.
        val mealTimeID = when (getMealSpinner().selectedItem.toString()) {
            getString(R.string.morning_tea) -> R.string.morning_tea
            getString(R.string.lunch_1), getString(R.string.lunch) -> R.string.lunch
            getString(R.string.lunch_2) -> R.string.lunch_2
            getString(R.string.afternoon_tea) -> R.string.afternoon_tea
            getString(R.string.dinner) -> R.string.dinner
            getString(R.string.water) -> R.string.water
            getString(R.string.milk) -> R.string.milk
            getString(R.string.daily_bottle) -> R.string.daily_bottle
            getString(R.string.breakfast) -> R.string.breakfast
            getString(R.string.daily_sunscreen_am) -> R.string.daily_sunscreen_am
            getString(R.string.daily_sunscreen_pm) -> R.string.daily_sunscreen_pm
            getString(R.string.report_insect_repellent) -> R.string.report_insect_repellent
            getString(R.string.late_snack) -> R.string.late_snack
            else -> return
        }
        val dailyViewModel = viewModel
        // The selection is read again and handed to reportUpload inside a coroutine tied to the
        // view model's scope.
        val reports = adapter.getSelectedItems()
        dailyViewModel.viewModelScope.launch {
            dailyViewModel.reportUpload(reports, mealTimeID)
        }
    }

    /**
     * Always passes false, whatever isLoading holds.
     */
    override fun onLoadingChanged(isLoading: Boolean) =
        loadDailyInfo(false)

    fun loadDailyInfo(isLoading: Boolean) {
        val selectedItemPosition = roomSpinner.selectedItemPosition
        swipeRefresh().isRefreshing = true
        // Position 0, or a disabled room filter, requests every room; otherwise the id comes from
        // getRoomList at the same index, so spinner positions and list indices must line up.
        val roomId = if (selectedItemPosition == 0 || !isRoomFilterEnabled()) {
            "all"
        } else getRoomList()[selectedItemPosition].id
        // The listener stays attached here, so unchecking a checked box runs onCheckedChanged and
        // writes "no" into the selected reports.
        binding!!.checkAll.isChecked = false
        val dailyViewModel = viewModel
        dailyViewModel.dailyRepository.getDailyInfo(
            AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            AppHelper.prefs?.getString("pref_user_tkn", "") ?: "",
            roomId, isLoading
        )
            .onEach { dailyViewModel.handleResult(dailyViewModel.dailyFlow, it) }
            .launchIn(dailyViewModel.viewModelScope)
    }

    fun resetCheckedListener() {
        // Detaching first keeps this programmatic reset from writing "no" into the reports.
        binding!!.checkAll.setOnCheckedChangeListener(null)
        binding!!.checkAll.isChecked = false
        binding!!.checkAll.setOnCheckedChangeListener(this@DailyInfoFragment)
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        if (!::adapter.isInitialized) return
        val mealType = getMealSpinner().selectedItem.toString()
        adapter.getSelectedItems().forEach { report ->
            val value = if (binding!!.checkAll.isChecked) "yes" else "no"
            // Water, milk, bottle and insect repellent have no branch, so for those selections the
            // reports are left unchanged.
            when (mealType) {
                getString(R.string.morning_tea) -> report.morningTeaText = value
                getString(R.string.lunch_1), getString(R.string.lunch) -> report.lunch1Text = value
                getString(R.string.lunch_2) -> report.lunch2Text = value
                getString(R.string.afternoon_tea) -> report.afternoonTeaText = value
                getString(R.string.dinner) -> report.dinnerText = value
                getString(R.string.daily_sunscreen_am) -> report.sunScreenAm = value
                getString(R.string.daily_sunscreen_pm) -> report.sunScreenPm = value
                getString(R.string.breakfast) -> report.breakfastText = value
                getString(R.string.late_snack) -> report.lateSnakeText = value
            }
        }
        // Refreshes every row, because any number of reports may have changed.
        adapter.notifyDataSetChanged()
    }
}
