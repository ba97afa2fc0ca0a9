/*
 * Shows one week of vacant shifts, Monday to Sunday, and lets the user bid on a shift that has not
 * started. weekStart holds the week shown: the arrows move it seven days, updateDateRange relabels
 * the toolbar and fetchVacantShifts asks the view model for that week. Results return through the
 * view model's state and events flows; a Success state fills the list, whose adapter initObservers
 * must install first, and a ReloadList event fetches the week again.
 */
package au.com.dortelio.ui.vacantshifts

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import androidx.viewbinding.ViewBinding
import au.com.dortelio.R
import au.com.dortelio.domain.model.VacantShiftModel
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RecyclerRefreshToolbarBinding
import app.datetime.DateUtils2
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import app.adapter.ItemAdapter as VacantShiftsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class VacantShiftsActivity : Hilt_VacantShiftsActivity<RecyclerRefreshToolbarBinding>(),
    ItemClickListener {

    val viewModel: VacantShiftsViewModel by viewModels()
    @JvmField
    val weekStart = Calendar.getInstance()

    override fun inflateBinding(): RecyclerRefreshToolbarBinding {
        return RecyclerRefreshToolbarBinding.inflate(layoutInflater)
    }

    override fun initData(state: Bundle?) {
        fetchVacantShifts()
    }

    override fun initListeners() {
        // asLiveData ties both flows to this activity's lifecycle, so items reach the handlers
        // only while it is started; the casts assume the view model emits only these types.
        viewModel.state.asLiveData().observe(this) { vacantShiftsResults(it as VacantShiftsState) }
        viewModel.events.asLiveData().observe(this) { handleEvents(it as VacantShiftEvent) }
    }

    /**
     * Success and ShowMessage hide the loader and stop the pull-to-refresh spinner; a null data
     * list clears the rows, and any other state is ignored.
     */
    private fun vacantShiftsResults(state: VacantShiftsState) {
        when (state) {
            is VacantShiftsState.Success -> {
                hideLoading()
                getBinding().refreshLayout.isRefreshing = false
                (getBinding().recyclerView.adapter as VacantShiftsAdapter).setItems(state.data ?: emptyList())
                // ItemAdapter.setItems only swaps the list; the rows are redrawn for another week or a bid.
                getBinding().recyclerView.adapter?.notifyDataSetChanged()
            }

            is VacantShiftsState.ShowMessage -> {
                hideLoading()
                AppHelper.showMessage(this, state.message)
                getBinding().refreshLayout.isRefreshing = false
            }

            is VacantShiftsState.Loading -> {
                showLoading()
            }

            else -> {}
        }
    }

    private fun handleEvents(event: VacantShiftEvent) {
        when (event) {
            is VacantShiftEvent.ReloadList -> {
                AppHelper.showMessage(this, event.message)
                fetchVacantShifts()
            }

            is VacantShiftEvent.ShowMessage -> {
                AppHelper.showMessage(this, event.message)
            }

            else -> Unit
        }
    }

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (getToolbarBinding().X as AppCompatImageButton).visibility = View.VISIBLE
        (getToolbarBinding().Z as AppCompatImageButton).visibility = View.INVISIBLE
        (getToolbarBinding().X as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
        (getToolbarBinding().E0 as CustomTextView).text = getString(R.string.vacant_shifts)
    }

    override fun initObservers() {
        // Setting DAY_OF_WEEK moves weekStart to the Monday of the current calendar week, as the
        // default locale's first day of week defines that week; the time of day is kept.
        weekStart[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
        getBinding().run {
            refreshLayout.setOnRefreshListener { fetchVacantShifts() }
            // The previous-week arrow is the next arrow's image turned around.
            (toolbar.prevButton as ImageView).scaleX = -1f
            recyclerView.layoutManager = LinearLayoutManagerWrapper(LinearLayoutManager.VERTICAL, false)
            // The week's vacant shifts (ItemAdapter's vacant shift rows); a row click bids.
            recyclerView.adapter = VacantShiftsAdapter(VACANT_SHIFT_ROWS).also { it.listener = this@VacantShiftsActivity }
            (toolbar.prevButton as ImageView).setOnClickListener { updateDate(-7) }
            (toolbar.nextButton as ImageView).setOnClickListener { updateDate(7) }
        }

        updateDateRange()
    }

    /**
     * days is -7 or 7 from the arrows; Calendar.add carries over month and year ends, so a Monday
     * lands on another Monday. The label changes before the fetch starts.
     */
    private fun updateDate(days: Int) {
        weekStart.add(Calendar.DATE, days)

        updateDateRange()
        fetchVacantShifts()
    }

   /**
    * Labels the week by its first and last day in the "dd MMM, yy" pattern, the last being
    * weekStart plus six days, a Sunday when weekStart is a Monday.
    */
   fun updateDateRange() {
        val weekFormat = "dd MMM, yy"
        val savedDate = DateUtils2.formatDate(weekStart.time, weekFormat)
            val endWeekCal = Calendar.getInstance()
            endWeekCal.time = weekStart.time
            endWeekCal.add(Calendar.DATE, 6)
        (getBinding().toolbar.dateText as CustomTextView).text = "$savedDate - ${
            DateUtils2.formatDate(
                endWeekCal.time,
                weekFormat
            )
        }"
    }

    /**
     * Sends the stored user, centre and token, each an empty string when missing or when prefs is
     * null, and the week's start both as yyyy-MM-dd text and as a Calendar; Locale.US keeps that
     * text in ASCII digits.
     */
    fun fetchVacantShifts() {
        val startCal = Calendar.getInstance()
        startCal.time = weekStart.time
        // Forces Monday again, so the request starts on a Monday whatever weekStart holds.
        startCal[Calendar.DAY_OF_WEEK] = Calendar.MONDAY

        val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
        val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
        val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""

        viewModel.getVacantShifts(
            centreId = centreId,
            userId = userId,
            token = token,
            startDate = SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.US
            ).format(startCal.time),
            startWeek = startCal,
            context = this
        )
    }

    /**
     * A shift can be bid on only if its start, the model's date at midnight plus its "HH:mm"
     * start, is now or later. For "09:30" the split gives [9, 30] and the start is 09:30 that day;
     * "9:x" gives [9, 0].
     */
    override fun onItemClick(dataItem: Any?, view: View, position: Int) {
        val model = (dataItem as VacantShiftModel)

        val calendarItem = Calendar.getInstance().apply {
            time = model.date
            DateUtils2.truncateToDay(this)
        }
        // Shift start is "HH:mm"; unparsable parts count as 0
        val sub = model.start.split(":").filter { it.isNotEmpty() }.map {
            try {
                it.toInt()
            } catch (e: Exception) {
                0
            }
        }
        // Anything but two parts, such as "" or "09:30:00", leaves the start at midnight, so a
        // shift today then counts as past.
        if (sub.size == 2) {
            calendarItem[Calendar.HOUR_OF_DAY] = sub[0]
            calendarItem[Calendar.MINUTE] = sub[1]
        }
        val nowCal = Calendar.getInstance()
        if (nowCal.timeInMillis <= calendarItem.timeInMillis) {
            if (model.isShiftBid) {
                AppHelper.showMessage(this, getString(R.string.bid_shift_already))
            } else {
                AppHelper.showAlert(
                    this,
                    getString(R.string.shift_bidding),
                    getString(R.string.msg_confirm_shift_bidding),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    { _, _ -> viewModel.bidShift(model, this) },
                    null,
                    false
                )
            }
        } else {
            AppHelper.showMessage(this, getString(R.string.bid_shift_time_is_past))
        }
    }

    companion object {
        /** ItemAdapter's view type for vacant shift rows (any type past its other rows). */
        const val VACANT_SHIFT_ROWS = 21
    }
}
