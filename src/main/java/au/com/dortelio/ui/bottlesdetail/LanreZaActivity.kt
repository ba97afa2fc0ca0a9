/*
 * Lists bottle reports, lets the user delete one, and saves remarks onto the reports that are
 * flagged. Three view-model flows feed LanreZaObserver, which is told by its index which flow it
 * is handling. loadBottles turns the room spinner position into a room id, using "all" for
 * position 0. The remarks field is filled from a 24-hour time picker, and navigateToLoginScreen
 * sends the trimmed remarks with the flagged reports from reportsAdapter to updateBottles.
 */
package au.com.dortelio.ui.bottlesdetail

import app.lanreza.LanreZaObserver
import app.lanreza.bottles
import app.lanreza.deleteBottle
import app.lanreza.loadBottles
import app.lanreza.updateBottles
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
    val viewModel: LanreZaViewModel by viewModels()
    /**
     * While this is null, navigateToLoginScreen finds no flagged reports and sends nothing.
     */
    var reportsAdapter: ReportAdapter? = null
    /**
     * lateinit, so loadBottles throws if it runs before rooms is assigned; its indexes must line
     * up with the room spinner positions.
     */
    lateinit var rooms: List<RoomModel>


    override fun initData(savedInstanceState: Bundle?) {
        viewModel.bottles()
    }

    override fun inflateBinding(): ReportDetailsBinding =
        ReportDetailsBinding.inflate(layoutInflater)

    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.X as androidx.appcompat.widget.AppCompatImageButton)
            .setImageResource(R.drawable.ic_action_back)
        (toolbarBinding.Z as androidx.appcompat.widget.AppCompatImageButton)
            .setImageResource(R.drawable.ic_action_check)
        toolbarBinding.tvNavigationTitle
            .setText(R.string.title_bottle_details)
    }

    override fun initObservers() {
        // On phones the tablet spinner is hidden, while the filter layout is always shown.
        if (!AppUtils.isTablet(this)) {
            binding.run { (toolbarLayout.tabletSpinner as Spinner) }
                .visibility = View.GONE
        }
        binding.toolbarLayout.filterLayout
            .visibility = View.VISIBLE
        AppUtils.setupRecyclerView(this, binding.rvReportItems, true, false, 0)
        binding.btnSave
            .showOrHide()
        // Both the clock icon and the remarks field open the picker, so the remarks end up holding
        // a time.
        binding.imvBottleTime.setOnClickListener { showTimePicker() }
        binding.edtRemarks.setOnClickListener { showTimePicker() }
    }

    fun loadBottles() {
        val selectedItemPosition =
            (binding.toolbarLayout.roomSpinner as Spinner).selectedItemPosition
        // The first spinner entry stands for all rooms
        val roomId = if (selectedItemPosition != 0) {
            rooms[selectedItemPosition].id
        } else {
            "all"
        }
        viewModel.loadBottles(roomId)
    }

    private fun showTimePicker() {
        val calendar = Calendar.getInstance()
        // The picker opens at the current hour and minute, and the final true selects the 24-hour
        // view.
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
        // The rooms (0), the room's bottle reports (1) and the outcome of saving or deleting (2).
        viewModel.effectsFlow.asLiveData().observe(this, LanreZaObserver(this, 0))
        viewModel.uiEventsFlow.asLiveData().observe(this, LanreZaObserver(this, 1))
        viewModel.eventsFlow.asLiveData().observe(this, LanreZaObserver(this, 2))
    }

    override fun onItemClick(item: Any?, view: View, type: Int) {
        // Clicks from any other view are ignored, and the cast throws ClassCastException if item
        // is not a ReportModel.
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
        val flaggedReports: List<ReportModel>? =
            reportsAdapter?.run {
                // filterIsInstance drops adapter items of other types, and a null adapter makes
                // the whole result null.
                this.items.filterIsInstance<ReportModel>().filter {
                    it.isFlagged
                }
            }

        // isNullOrEmpty covers both a missing adapter and no flagged items, and in either case the
        // remarks are not sent.
        if (!flaggedReports.isNullOrEmpty()) {
            viewModel.updateBottles(
                binding.edtRemarks.text.toString().trim(),
                flaggedReports
            )
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
