package au.com.dortelio.ui.bottlesdetail

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Spinner
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import au.com.dortelio.R
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.base.BaseActivity
import app.lanreza.ReportAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ReportDetailsBinding
import extensions.showOrHide
import java.util.Calendar
import java.util.Locale
import app.ui.ItemClickListener
import app.dortelio.helper.AppUtils

@AndroidEntryPoint
class LanreZaActivity : Hilt_LanreZaActivity<ReportDetailsBinding>(),
    ItemClickListener {
    private val viewModel: LanreZaViewModel by viewModels()
    var reportsAdapter: ReportAdapter? = null
    lateinit var rooms: List<RoomModel>


    override fun initData(savedInstanceState: Bundle?) {
        viewModel.bottles()
    }

    override fun inflateBinding(): ReportDetailsBinding =
        ReportDetailsBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        toolbarBinding
            .ivNavigationBack
            .setImageResource(R.drawable.ic_action_back)
        toolbarBinding
            .ivActionTwo
            .setImageResource(R.drawable.ic_action_check)
        toolbarBinding.tvNavigationTitle
            .setText(R.string.title_bottle_details)
    }

    override fun initObservers() {
        if (!AppUtils.isTablet(this)) {
            // The tablet spinner is hidden on non-tablet devices.
            binding.run { (toolbarLayout.tabletSpinner as Spinner) }
                .visibility = View.GONE
        }
        binding.toolbarLayout.filterLayout
            .visibility = View.VISIBLE
        AppUtils.setupRecyclerView(this, binding.rvReportItems, true, false, 0)
        binding.btnSave
            .showOrHide()
        binding.imvBottleTime.setOnClickListener { showTimePicker() }
        binding.edtRemarks.setOnClickListener { showTimePicker() }
    }

    private fun fetchBottles() {
        val selectedItemPosition =
            (binding.toolbarLayout.roomSpinner as Spinner).selectedItemPosition
        // The first spinner entry stands for all rooms
        val roomId = if (selectedItemPosition != 0) {
            // Spinner positions index rooms directly, so rooms must line up with the spinner
            // entries, including the entry at position 0.
            rooms[selectedItemPosition].id
        } else {
            "all"
        }
        viewModel.loadBottles(roomId)
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        // The picker starts at the current hour and minute in 24-hour mode.
        TimePickerDialog(
            this,
            { _, hourOfDay, minute ->
                binding.edtRemarks.setText(
                    String.format(Locale.US, "%02d:%02d", hourOfDay, minute)
                )
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            true
        ).show()
    }

    override fun initListeners() {
        viewModel.effectsFlow
            .asLiveData()
            .observe(this) {
                // rooms must be assigned before fetchBottles, which reads it; otherwise the
                // lateinit access throws.
                rooms = it
                fetchBottles()
            }
        viewModel.uiEventsFlow
            .asLiveData()
            .observe(this) { reports ->
                reportsAdapter?.addItems(reports) ?: run {
                    // The adapter is built on the first report list. Later emissions go to the
                    // same adapter through addItems.
                    reportsAdapter = ReportAdapter(this, false)
                    reportsAdapter!!.addItems(reports)
                    binding.rvReportItems.adapter = reportsAdapter
                    reportsAdapter?.setItemClickListener(this)
                }
            }

        viewModel.eventsFlow
            .asLiveData()
            .observe(this) {
                // RESULT_OK is set for the launching screen before this screen closes on any
                // event.
                setResult(RESULT_OK)
                finish()
            }
    }

    override fun onButtonClick(item: Any?, view: View, type: Int) {
        if (view.id == R.id.btn_delete) {
            AppUtils.showAlert(this,
                getString(R.string.delete),
                getString(R.string.msg_are_you_sure_want_to_delete),
                getString(R.string.ok),
                getString(R.string.cancel),
                { _, _ ->
                    viewModel.deleteBottle(item as ReportModel)
                },
                null, false
            )
        }
    }

    override fun navigateToLoginScreen() {
        // This is null when no adapter exists yet. Only flagged reports are sent, and nothing is
        // sent when there are none.
        val flaggedReports: List<ReportModel>? =
            reportsAdapter?.run {
                this.items.filter {
                    it.isFlagged
                }
            }

        if (!flaggedReports.isNullOrEmpty()) {
            viewModel.updateBottles(
                binding.edtRemarks.text.toString().trim(),
                flaggedReports
            )
        }
    }
}
