/*
 * Shows the time sheets for one date, taken from the fragment arguments. It loads them through its
 * view model, using the centre, user and token stored in AppHelper.prefs, and wires
 * timeSheetsState and summaryState to ObtaRexCallback. Tapping a row submits that sheet straight
 * away. Between onStart and onStop a local broadcast receiver re-sorts the cached timeSheets by
 * ObtaRexActivity.sortMode and pushes the result into the adapter. onInitView must read the date
 * before initRecyclerView, because both the adapter and the first load use it.
 */
package au.com.dortelio.ui.obtarex

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.z0_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import app.callback.MultiCallback
import com.google.android.material.divider.MaterialDividerItemDecoration
import app.binding2.ProgressListBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.ItemClickListener
import app.di.ColorRes
import app.obtarex.HiltInjectedFragment
import app.obtarex.ObtaRexCallback
import roster.RosterTimeSheetAdapter

class ObtaRexFragment : HiltInjectedFragment<ProgressListBinding>(), ItemClickListener {

    val viewModelLazy = viewModels<ObtaRexViewModel>()

    /**
     * Starts as an empty string, but onInitView overwrites it with the argument, which is null
     * when the key or the arguments are missing.
     */
    var timeSheetDate: String? = ""
    /**
     * Local copy of the list; the sort receiver reads it, replaces it with the re-sorted result
     * and hands that to the adapter.
     */
    var timeSheets: List<TimeSheetModel> = mutableListOf()
    /**
     * Assigned only in initRecyclerView, so the receiver depends on onInitView having run before
     * any sort broadcast arrives.
     */
    lateinit var adapter: RosterTimeSheetAdapter

    /**
     * The cast throws ClassCastException if the adapter passes anything other than a
     * TimeSheetModel.
     */
    override fun onItemClick(data: Any?, view: View, pos: Int) {
        submitTimeSheet(data as TimeSheetModel)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ProgressListBinding {
        return ((ProgressListBinding.inflate(inflater, container, false)))
    }

    override fun onInitFlows() {
        (z0_2.a(viewModelLazy.value.timeSheetsState)).e(
            this,
            ObtaRexCallback(this, 0)
        )
        z0_2.a(viewModelLazy.value.summaryState).e(this, ObtaRexCallback(this, 1))
    }

    override fun onInitView() {
        // getString yields null when the key is absent; that null flows into the adapter and into
        // refreshList.
        timeSheetDate = arguments?.getString("BUNDLE_TIME_SHEET_DATE")
        initRecyclerView()
    }

    private fun initRecyclerView() {
        val context = requireContext()
        val recyclerView = (binding as ProgressListBinding).recyclerView
        val dividerColor = ColorRes.screen_bg
        val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = manager
        // Skips the divider when the colour id is 0 or negative.
        if (dividerColor > 0) {
            val decoration = MaterialDividerItemDecoration(context, null, manager.orientation)
            decoration.setDividerColor(context.getColor(dividerColor))
            // Leaves no divider under the final row.
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        // Passing this as the listener routes row clicks back to onItemClick.
        adapter = RosterTimeSheetAdapter(requireBaseActivity(), timeSheetDate, this)
        (binding as ProgressListBinding).recyclerView.setAdapter(adapter)
        (binding as ProgressListBinding).swipeRefresh.setOnRefreshListener(MultiCallback(8, this))
        // Runs the first load as soon as the list is wired, so the list is requested on every view
        // creation.
        loadTimeSheets()
    }

    fun loadTimeSheets() {
        (binding as ProgressListBinding).progressBar.visibility = View.VISIBLE
        // Each credential falls back to an empty string when prefs is null or the key is unset.
        viewModelLazy.value.refreshList(
            timeSheetDate = timeSheetDate,
            centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            userId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            usertkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        )
    }

    fun submitTimeSheet(timeSheetModel: TimeSheetModel) {
        // Unlike loadTimeSheets, this also sends the centre name and sends no date; the date
        // travels inside timeSheetModel.
        viewModelLazy.value.submitTimeSheet(
            centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
            centreName = AppHelper.prefs?.getString("pref_centre_name", "") ?: "",
            timeSheetModel = timeSheetModel,
            userId = AppHelper.prefs?.getString("pref_user_id", "") ?: "",
            usertkn = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
        )
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means a sort toggle sent while the fragment
        // is stopped is never delivered.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(mUpdateSortReceiver, IntentFilter("intent_staff_time_sheet_sort"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(mUpdateSortReceiver)
    }

    // Re-sorts the list when the activity's sort button is toggled
    val mUpdateSortReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers on the main thread, so touching views and the adapter
        // here needs no thread switch.
        override fun onReceive(context: Context, intent: Intent) {
            (binding as ProgressListBinding).progressBar.visibility = View.VISIBLE
            timeSheets = AppUtils.filterSheetsByType(ObtaRexActivity.sortMode, timeSheets)
            adapter.setItems(timeSheets)
            // Rebinds every visible row, since the whole order may have changed.
            adapter.notifyDataSetChanged()
            (binding as ProgressListBinding).progressBar.visibility = View.GONE
        }
    }
}
