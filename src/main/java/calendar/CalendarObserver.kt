/*
 * Routes successful view-model results to CalendarFragment's views. The constructor int chooses
 * how the data is read: 0 means a nullable event list, and any other value means a nullable PDF
 * address string. Each branch first hands the data to the base observer's onSuccess and then
 * updates the fragment.
 */
package calendar

import android.view.View
import app.reflection.adapter.MultiTypeListAdapter
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.CalendarModel
import au.com.dortelio.ui.main.MainActivity

class CalendarObserver(
    private val mFragment: CalendarFragment,
    private val mCalendarYear: Int,
) : BaseViewModelObserver(mFragment) {

    override fun onSuccess(data: Any?) {
        when (mCalendarYear) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                data as List<CalendarModel>?
                super.onSuccess(
                    data
                )
                (mFragment.requireBaseActivity() as MainActivity).isInitialized = true
                // A non-empty list shows the month text, the list and the add button, feeds the
                // calendar view and sets a fresh adapter. A null or empty result hides all three
                // and clears the calendar's events.
                if (!data.isNullOrEmpty()) {
                    mFragment.events = data
                    mFragment.binding.calendarView.run {
                        events = mFragment.events
                        refreshDays()
                    }

                    mFragment.binding.monthText.visibility = View.VISIBLE
                    mFragment.binding.recyclerView.visibility = View.VISIBLE
                    mFragment.toolbarBinding.addButton.visibility = View.VISIBLE
                    val adapter = MultiTypeListAdapter(
                        mFragment.requireBaseActivity(),
                        mFragment.events,
                        mFragment
                    )
                    mFragment.binding.recyclerView.adapter = adapter
                } else {
                    mFragment.binding.monthText.visibility = View.GONE
                    mFragment.binding.recyclerView.visibility = View.GONE
                    mFragment.toolbarBinding.addButton.visibility = View.GONE
                    mFragment.binding.calendarView.run {
                        events = null
                        refreshDays()
                    }
                }
            }
            else -> {
                data as String?
                super.onSuccess(
                    data
                )
                mFragment.toolbarBinding.pdfButton.visibility = View.VISIBLE
                // The fragment reads this tag back as the URL it opens for the PDF.
                mFragment.toolbarBinding.pdfButton.tag = data
            }
        }
    }
}
