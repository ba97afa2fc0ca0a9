/*
 * Shows a week's attendance report for a chosen room, with previous and next buttons that step the
 * week. A Calendar held on the week's first day is the shared state: updateDateRange writes that
 * day as "yyyy-MM-dd" into the date view's tag and shows a five-day label. loadAttendance reads
 * that tag and the room id stored in the report view's tag, then asks the view model for the rows.
 * Room lists and report rows arrive on two view-model flows, are observed as LiveData and pushed
 * into the report view. initData must run before any button is pressed, since it initialises cal.
 */
package au.com.dortelio.ui.attendancedetail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.asLiveData
import au.com.dortelio.ui.view.CustomTextView
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.AttendanceReportBinding
import app.inject.ItemSelectedHandler
import app.model.RequestOptions
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.RoomModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import au.com.dortelio.R

@AndroidEntryPoint
class AttendanceDetailActivity :
    Hilt_AttendanceDetailActivity<AttendanceReportBinding>() {
    private val viewModel by viewModels<AttendanceDetailViewModel>()

    override fun inflateBinding(): AttendanceReportBinding =
        AttendanceReportBinding.bind(
            layoutInflater.inflate(
                R.layout.activity_attendance_detail,
                null,
                false
            )
        )

    /**
     * Between calls it always sits on the week start; updateDateRange moves it forward four days
     * and back again, and the buttons shift it by seven.
     */
    lateinit var cal: Calendar

    override fun initData(savedInstanceState: Bundle?) {
        cal = Calendar.getInstance()
        // Which Monday this picks depends on the default locale's first day of the week.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)

        viewModel.loadAttendanceDetailCoroutine()

        // With false, this only sets the label and the date tag, and no report request is made.
        updateDateRange(false)
    }

    /**
     * Example: with cal on a Monday the 28th of a 30-day month, the label reads "28 … - 02 …",
     * because adding days rolls over into the next month.
     */
    fun updateDateRange(refreshData: Boolean) {
        (binding.layoutLlDate.dateView as CustomTextView).tag =
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)

        val startDate = SimpleDateFormat("dd MMM", Locale.US).format(cal.time)

        // The range covers the five days starting at the current week start
        cal.add(Calendar.DAY_OF_YEAR, 4)

        val endDate = SimpleDateFormat("dd MMM", Locale.US).format(cal.time)

        // Undoing the offset keeps cal on the week start; without it, each later call would drift
        // four days further.
        cal.add(Calendar.DAY_OF_YEAR, -4)

        (binding.layoutLlDate.dateView as CustomTextView).text = String.format(
            "%s - %s",
            startDate,
            endDate,
        )

        if (refreshData) {
            loadAttendance()

        }
    }

    fun loadAttendance() {
        val roomId = binding.attendanceReportView.tag.toString()
        // The date comes from the tag, not from cal, so it is always the week start in yyyy-MM-dd
        // form as written by updateDateRange.
        val date = (binding.layoutLlDate.dateView as CustomTextView).tag.toString()

        viewModel.loadAttendanceListCoroutine(date, roomId)
    }

    override fun initListeners() {
        // A null extra is skipped, so the report view keeps whatever rows it last showed.
        viewModel.uiState.asLiveData().observe(this) { report ->
            ((report as RequestOptions).extra as MutableList<ReportModel>?)?.let { binding.attendanceReportView.setDetails(it) }
        }
        viewModel.events.asLiveData().observe(this) { room ->
            // The selected room is kept in the view tag (ItemSelectedHandler), so later week
            // changes reload for the same room.
            ((room as RequestOptions).extra as MutableList<RoomModel>?)?.let {
                binding.attendanceReportView.setRooms(it, ItemSelectedHandler(0, it, this))
            }
        }
    }


    override fun bindToolbarClicks() {
        super.bindToolbarClicks()
        (toolbarBinding.Z as AppCompatImageButton).visibility = View.INVISIBLE
        (toolbarBinding.titleView as CustomTextView).setText(R.string.attendance_report)
        (toolbarBinding.homeButton as AppCompatImageButton).setImageResource(R.drawable.ic_action_back)
    }

    override fun initObservers() {
        (binding.layoutLlDate.previousButton as ImageView).visibility = View.VISIBLE
        (binding.layoutLlDate.previousButton as ImageView).setOnClickListener {
            // A seven-day step keeps cal on the same weekday, so the label stays a five-day span
            // from the week start.
            cal.add(Calendar.DAY_OF_YEAR, -7)
            updateDateRange(true)
        }

        (binding.layoutLlDate.nextButton as ImageView).setOnClickListener {
            cal.add(Calendar.DAY_OF_YEAR, 7)
            updateDateRange(true)
        }
    }

    companion object {
        @JvmField
        val initialOffset = 0
    }
}
