/*
 * Observes view-model results for a MyWeeklyTimeSheetsFragment, and the type code picks how they
 * are handled. Under code 0, a timesheet list replaces the fragment's list, refreshes the adapter
 * and fills four text views with summed durations. Under other codes, a Boolean true makes the
 * fragment load its timesheets again. An empty result under code 0 goes to reset, whose only
 * branch is empty, so nothing happens; other codes defer to the base observer.
 */
package app.callback

import app.callback.MyWeeklyTimeSheetsFragment.Companion.formatMinutes
import app.callback.MyWeeklyTimeSheetsFragment.Companion.parseDurationMinutes
import app.ui.BaseViewModelObserver
import extensions.gone
import au.com.dortelio.domain.model.TimeSheetModel

class TimeSheetCallback(val fragment: MyWeeklyTimeSheetsFragment, val type: Int) : BaseViewModelObserver(fragment) {
    private fun reset() {
        when (type) {
            else -> {}
        }

    }

    override fun onEmptyResult() {
        when (type) {
            0 -> reset()
            else -> super.onEmptyResult()
        }
    }

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                // The cast is unchecked at runtime; a null result skips every UI update after the
                // base call.
                val data = result as List<TimeSheetModel>?
                super.onSuccess(data)
                data?.let {

                    // Totals are in minutes. rosterHours counts for every row, but worked time and
                    // lunch count only for rows with a check-out time, so an open shift adds
                    // roster time and no worked time.
                    var rosterMinutesTotal = 0
                    var totalMinutesTotal = 0
                    var lunchMinutesTotal = 0
                    fragment.apply {
                        timeSheets = data
                        adapter.setItems(timeSheets)
                        adapter.notifyDataSetChanged()
                        binding!!.apply {
                            loadingBar.gone()
                            timeSheets.forEach {
                                rosterMinutesTotal += parseDurationMinutes(it.rosterHours)
                                if (it.checkOutTime.isNotEmpty()) {
                                    totalMinutesTotal += parseDurationMinutes(it.fromInOut)
                                    lunchMinutesTotal += parseDurationMinutes(it.lunch)
                                }
                            }
                            emptyText.text = formatMinutes(rosterMinutesTotal)
                            subtitleText.text = formatMinutes(totalMinutesTotal)
                            footerText.text = formatMinutes(lunchMinutesTotal)
                            // Net time is worked minus lunch. For example, rows of 480 and 450
                            // worked minutes, each with 30 lunch minutes, give 930 − 60 = 870.
                            titleText.text = formatMinutes(totalMinutesTotal - lunchMinutesTotal)
                        }
                    }
                }
            }
            else -> {
                // Non-zero codes expect a Boolean; false or null leaves the list untouched.
                val data = result as Boolean?
                super.onSuccess(data)
                data?.let {
                    fragment.apply {
                        if (it) {
                            loadTimeSheets()
                        }
                    }
                }
            }
        }

    }


}
