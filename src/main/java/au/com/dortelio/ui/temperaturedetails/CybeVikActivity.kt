/*
 * Shows temperature reports in a list that can be narrowed by room, with a time picker and
 * per-item delete and staff actions. Three view-model flows (details, history and range) each feed
 * a CybeVikObserver. The observer sorts each successful result into tempList (reports, or an empty
 * list) or roomList (rooms, which also fill the room spinner). refreshAdapter builds a new
 * CybeVikAdapter only once both lists are present. Because it runs both when reports arrive and on
 * every spinner selection, whichever of the two comes last draws the list.
 */
package au.com.dortelio.ui.temperaturedetails

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.domain.model.TemperatureReportModel
import au.com.dortelio.ui.report.reports.ReportActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ReportDetailsBinding
import app.postdetail.DialogClickListener
import app.dortelio.helper.AppHelper
import app.ui.ItemClickListener
import picker.setTimeStampPicker
import app.cybevik.CybeVikAdapter
import app.cybevik.handle
import app.cybevik.loadData
import app.cybevik.loadStaffList
import au.com.dortelio.R

@AndroidEntryPoint
class CybeVikActivity : Hilt_CybeVikActivity<ReportDetailsBinding>(),
    ItemClickListener {
    val viewModel by viewModels<CybeVikViewModel>()
    /**
     * Null until the first report result arrives; refreshAdapter does nothing while it is null.
     */
    var tempList: List<TemperatureReportModel>? = null
    /**
     * Null or empty until rooms arrive, which also blocks refreshAdapter; it is indexed by the
     * room spinner's position.
     */
    private var roomList: List<RoomModel>? = null
    /**
     * Assigned only in refreshAdapter, so it must not be read before a list has been drawn.
     */
    lateinit var adapter: CybeVikAdapter

    override fun inflateBinding() = ReportDetailsBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding.ivToolbarLeft.setImageResource(R.drawable.ic_action_back)
        toolbarBinding.tvToolbarTitle.setText(R.string.temperature_checks)
        toolbarBinding.ivToolbarRight.setImageResource(R.drawable.ic_action_temperature)
        // Clearing the tint lets the right-hand icon show its own colours instead of a tint.
        toolbarBinding.ivToolbarRight.imageTintList = null
    }

    /**
     * Opens ReportActivity with the temperature-checks title as the report page extra, then
     * finishes this screen.
     */
    override fun navigateToLoginScreen() {
        Intent(this, ReportActivity::class.java).apply {
            putExtra("intent_report_page", getString(R.string.temperature_checks))
            startActivity(this)
        }
        finish()
    }

    override fun initListeners() {
        // Each flow gets its own observer instance, but all of them write to the same tempList and
        // roomList of this activity.
        viewModel.details.asLiveData().observe(this, CybeVikObserver(this))
        viewModel.history.asLiveData().observe(this, CybeVikObserver(this))
        viewModel.range.asLiveData().observe(this, CybeVikObserver(this))
    }

    override fun initObservers() {
        AppHelper.setupRecyclerView(this, binding.recyclerView, true, false, 0)
        // On phones the filter spinner is hidden; the room spinner holder is shown on every
        // device.
        if (!AppHelper.isTablet(this)) {
            binding.headerBinding.spinnerFilter.visibility = View.GONE
        }
        binding.headerBinding.llSpinnerHolder.visibility = View.VISIBLE
        viewModel.loadData()
        viewModel.loadDetails()
        binding.nappyTimeLayout.setTimeStampPicker()
        // One listener class handles both the button and the text, told apart by option 0 or 1.
        binding.nappyTimeButton.setOnClickListener(TimeOptionClickListener(this, 0))
        binding.nappyText.setOnClickListener(TimeOptionClickListener(this, 1))
    }

    class CybeVikObserver(private val activity: CybeVikActivity) :
        Observer<Any?> {
        /**
         * The value is cast unchecked to a Result of a list, and only a success branch is passed
         * to handle.
         */
        override fun onChanged(it: Any?) {
            (it as Result<List<Any?>>).handle(onSuccess = { data ->
                val isSpinnerDataEmpty =
                    data.isEmpty() || data.firstOrNull() is TemperatureReportModel

                if (isSpinnerDataEmpty) {
                    // An empty result sets tempList to empty, and refreshAdapter then shows an
                    // empty list.
                    activity.tempList = data.filterIsInstance<TemperatureReportModel>()
                    refreshAdapter(activity)
                } else {
                    // Any non-empty result whose first item is not a report is taken as rooms;
                    // items of other types are dropped by the filter.
                    activity.roomList = data.filterIsInstance<RoomModel>()
                    // Rooms fill the spinner with the selection listener; the list is rebuilt on each
                    // room selection, the first one (made by setupRoomSpinner) included.
                    AppHelper.setupRoomSpinner(activity, activity.binding.headerBinding.spinnerRoom, activity.roomList.orEmpty(), -1,
                        object : AdapterView.OnItemSelectedListener {
                            override fun onItemSelected(
                                p0: AdapterView<*>?,
                                p1: View?,
                                position: Int,
                                p3: Long,
                            ) {
                                refreshAdapter(activity)
                            }

                            override fun onNothingSelected(p0: AdapterView<*>?) {
                            }

                        })
                }
            })
        }
    }

    /**
     * Dispatches on the clicked view's id; clicks on any other view are ignored.
     */
    override fun onItemClick(data: Any?, view: View, position: Int) {
        when (view.id) {
            R.id.item_sunscreen_btn_delete -> {
                // Nothing is deleted here: the alert hands code 12 and the clicked item to
                // DialogClickListener.
                AppHelper.showAlert(
                    this,
                    getString(R.string.delete),
                    getString(R.string.msg_are_you_sure_want_to_delete),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    DialogClickListener(12, data, this),
                    null,
                    false,
                )
            }

            R.id.item_report_edt_bottle -> {
                // A non-report item would throw ClassCastException here; the current text of
                // nappyText is sent with the report to loadStaffList.
                val model = data as TemperatureReportModel
                val time = binding.nappyText.text.toString()
                viewModel.loadStaffList(model, time)
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 0

        // Shows all reports for the first spinner entry, otherwise only those of the selected room
        fun refreshAdapter(activity: CybeVikActivity) {
            // Both guards are needed: with reports but no rooms nothing is drawn yet, and the
            // first room selection calls this again.
            if (activity.tempList != null && activity.roomList.orEmpty().isNotEmpty()) {
                val list =
                    if (activity.binding.headerBinding.spinnerRoom.selectedItemPosition == 0) activity.tempList.orEmpty()
                    else {
                        // For example, position 2 takes roomList[2].roomName and keeps only
                        // reports whose roomName equals it exactly.
                        val room =
                            activity.roomList.orEmpty()[activity.binding.headerBinding.spinnerRoom.selectedItemPosition].roomName
                        activity.tempList?.filter { it.roomName == room }
                    }.orEmpty()
                // A fresh adapter is made on every call; its last flag is true only when the first
                // spinner entry is selected.
                activity.adapter = CybeVikAdapter(
                    activity,
                    list,
                    activity.binding.headerBinding.spinnerRoom.selectedItemPosition == 0
                )
                activity.binding.recyclerView.adapter = activity.adapter
            }
        }
    }
}
