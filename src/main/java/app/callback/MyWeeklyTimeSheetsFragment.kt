/*
 * Shows one week's time sheets in a refreshable list and saves a sheet when its row is tapped.
 * onInitView reads the week date from the arguments, builds the list and adapter, and then loads.
 * loadTimeSheets must therefore run only after that date is set. Loads collect the repository flow
 * on the IO dispatcher and hand each result to LoadTimeSheetsAction, which feeds the view model's
 * state channel. Saves hand theirs to SaveTimeSheetAction and the load channel, and two
 * TimeSheetCallback observers react to those streams. The companion converts between minute counts
 * and short h/m strings.
 */
package app.callback

import app.error.ApiError
import roster.RosterTimeSheetAdapter
import app.sync.getMyWeeklyTimeSheets
import app.sync.saveTimeSheet
import app.sync.getMyWeeklyTimeSheets
import app.sync.saveTimeSheet
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import app.binding2.ProgressListBinding
import au.com.dortelio.R
import app.ui.ItemClickListener
import app.dortelio.helper.AppHelper

import roster.MultiViewAdapter

import au.com.dortelio.domain.model.TimeSheetModel
import au.com.dortelio.ui.myweeklytimesheets.MyWeeklyTimeSheetsViewModel
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper

import com.google.android.material.divider.MaterialDividerItemDecoration

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
class MyWeeklyTimeSheetsFragment : BaseBindingFragment<ProgressListBinding>(),
    ItemClickListener {

    /**
     * Scoped to this fragment, so it lives as long as the fragment and survives configuration
     * changes.
     */
    private val viewModel: MyWeeklyTimeSheetsViewModel by viewModels()

    /**
     * Assigned in onInitView; reading it before then throws.
     */
    lateinit var adapter: RosterTimeSheetAdapter
    private var sheetDate: String? = ""
    var timeSheets: List<TimeSheetModel> = listOf()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?)
            : ProgressListBinding {
        val binding = ProgressListBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onInitView() {
        // This is null when the argument is missing, and loadTimeSheets asserts it is non-null, so
        // it must be set here before the first load.
        sheetDate = arguments?.getString("BUNDLE_TIME_SHEET_DATE")

        val context = requireContext()
        val dividerColor = R.color.screen_bg
        val layoutManager = LinearLayoutManagerWrapper(1, false)
        val recyclerView = binding.itemList
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = layoutManager
        if (dividerColor > 0) {
            // Dividers follow the list's orientation, and the last row gets none, so no line
            // trails the final item.
            val decoration = MaterialDividerItemDecoration(context, null, layoutManager.orientation)
            decoration.setDividerColor(context.getColor(dividerColor))
            decoration.isLastItemDecorated = false
            recyclerView.addItemDecoration(decoration)
        }
        // The week's time sheet rows (RosterTimeSheetAdapter's time sheet mode).
        adapter = RosterTimeSheetAdapter(requireBaseActivity(), sheetDate, this)
        binding.itemList.adapter = adapter
        // Each pull-to-refresh starts a new collection; earlier ones are not cancelled here.
        binding.refreshLayout.setOnRefreshListener {
            loadTimeSheets()
        }
        loadTimeSheets()
    }

    companion object {
        /**
         * Splits the minutes into hours and a remainder and drops zero parts: 135 gives "2h 15m",
         * 120 gives "2h", 45 gives "45m" and 0 gives "0m".
         */
        fun formatMinutes(minutes: Int): String {
            val hours = minutes / 60
            val mins = minutes % 60
            return when {
                hours > 0 && mins > 0 -> "${hours}h ${mins}m"
                hours > 0 -> "${hours}h"
                else -> "${mins}m"
            }
        }

        /**
         * Turns the strings formatMinutes makes back into minutes. For example, "2h 15m" splits on
         * h into "2" and " 15m", giving 2*60+15 = 135, and "45m" gives 45. Text with neither
         * letter, or with hours that don't parse, gives 0.
         */
        fun parseDurationMinutes(duration: String): Int {
            return try {
                if (duration.contains("h")) {
                    val parts = duration.split("h")
                    // A negative hour count makes the whole result 0, while a negative minute
                    // count only drops the minutes.
                    val h = parts[0].trim().toInt().takeIf { it >= 0 } ?: return 0
                    val mPart = if (parts.size > 1) parts[1].trim() else ""
                    var m = 0
                    try {
                        if (mPart.isNotEmpty() && mPart.contains("m")) {
                            m = mPart.split("m")[0].trim().toInt().takeIf { it >= 0 } ?: 0
                        }
                    } catch (e: Exception) {
                        // keep the hours when the minutes part can't be parsed
                    }
                    h * 60 + m
                } else if (duration.contains("m")) {
                    duration.split("m")[0].trim().toInt().takeIf { it >= 0 } ?: 0
                } else {
                    0
                }
            } catch (e: Exception) {
                0
            }
        }
    }

    /**
     * Shows the loading bar and reads the centre, user and token from preferences, using empty
     * strings when they are absent. It then collects the week's sheets in viewModelScope, so the
     * collection runs for the view model's lifetime rather than the view's.
     */
    fun loadTimeSheets() {
        binding.loadingBar.isVisible = true
        val model = viewModel
        val date = sheetDate!!
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // flowOn moves only the repository's upstream work to IO; the action itself runs on
        // viewModelScope's dispatcher.
        model.timeSheetRepository.getMyWeeklyTimeSheets(centreId, userId, token, date)
            .flowOn(Dispatchers.IO)
            .onEach(LoadTimeSheetsAction(model)::invoke)
            .launchIn(model.viewModelScope)
    }

    override fun onInitObservers() {
        // Loaded time sheets (state) fill the list and the totals; a save's outcome (loads) reloads
        // them.
        viewModel.state.asLiveData().observe(this, TimeSheetCallback(this, 0))
        viewModel.loads.asLiveData().observe(this, TimeSheetCallback(this, 1))
    }

    /**
     * Treats the tapped item as a TimeSheetModel, so any other type throws, and saves it with the
     * centre name as well as the credentials a load uses.
     */
    override fun onItemClick(item: Any?, view: View, position: Int) {
        val model = viewModel
        val timeSheet = item as TimeSheetModel
        val centreId = AppHelper.preferences?.getString("pref_centre_id", "") ?: ""
        val centreName = AppHelper.preferences?.getString("pref_centre_name", "") ?: ""
        val userId = AppHelper.preferences?.getString("pref_user_id", "") ?: ""
        val token = AppHelper.preferences?.getString("pref_user_tkn", "") ?: ""
        // Each emission must be an ApiError, or the cast ends the collection with an exception.
        // Unlike a load, there is no flowOn here, so the save flow runs on the scope's dispatcher.
        model.timeSheetUseCase.saveTimeSheet(centreId, centreName, userId, token, timeSheet)
            .onEach { SaveTimeSheetAction(model)(it as ApiError) }
            .launchIn(model.viewModelScope)
    }

}
