/*
 * Routes view-model results to the attendance screen, with the kind fixed at construction choosing
 * how the data is cast and applied. Each branch first hands the cast value to
 * BaseViewModelObserver.onSuccess and then updates the activity. Kind 0 fills the children
 * spinner, 1 loads or appends attendance reports, 2 patches one report's signature, and any other
 * kind shows an Int message. A payload of the wrong type for the kind throws ClassCastException.
 */
package app.attendance

import app.binding2.CalendarSwipeBinding
import app.norrotia.listeners.ChildSpinnerAdapter
import app.di.LayoutRes
import app.di.StringResources
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity

class AttendanceResultHandler(
    val activity: ChildrenAttendancesActivity,
    val kind: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A null or empty list leaves the spinner's current adapter in place.
                val r = data as List<*>?
                super.onSuccess(r)
                if (r != null && r.isNotEmpty()) {
                    activity.childrenAdapter =
                        ChildSpinnerAdapter(LayoutRes.item_spn_daily, activity, r as List<UserModel>)
                    // The screen keeps its children in the second spinner and its filter in the
                    // first.
                    val spnChildren =
                        (activity.binding as CalendarSwipeBinding).spinnerSecond
                    spnChildren.adapter = activity.childrenAdapter
                }
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val r = data as List<ReportModel>?
                super.onSuccess(r)
                with(activity) {
                    (binding as CalendarSwipeBinding).swipeRefresh.isRefreshing = false
                    r?.let {
                        // Paginated results are appended to the existing reports and only the
                        // current adapter is notified; otherwise the list is replaced and a new
                        // adapter is built.
                        if (isPaginated) {
                            reports.addAll(r)
                            ChildrenAttendancesActivity.updateCalendar(this)
                            attendanceAdapter.notifyDataSetChanged()
                        } else {
                            // sync spinner second with swipe child list mode
                            val selected =
                                (binding as CalendarSwipeBinding).spinnerFirst.selectedItem.toString()
                            // Swipe mode is 3 only when the first spinner's label equals the
                            // upcoming_attendance string, and 0 for any other label.
                            val mode =
                                if (selected == getString(StringResources.upcoming_attendance)) 3 else 0
                            (binding as CalendarSwipeBinding).swipeListView.setSwipeMode(mode)
                            reports = r as ArrayList<ReportModel>
                            // The new adapter gets the first spinner's label and the same reports
                            // list that the activity now holds.
                            attendanceAdapter = UpcomingDaysAdapter(
                                this,
                                (binding as CalendarSwipeBinding).spinnerFirst.selectedItem.toString(),
                                reports
                            )

                            ChildrenAttendancesActivity.updateCalendar(this)

                            (binding as CalendarSwipeBinding).swipeListView.adapter = attendanceAdapter
                        }
                    }
                }
            }

            2 -> {
                val r = data as UpdateAttendanceResult?
                super.onSuccess(r)
                r?.let {
                    with(activity) {
                        showMessage(StringResources.your_signature_recorded)
                        // An id that is not found gives index -1, and null filteredItems gives
                        // null; both skip the update, so only a report present in the filtered
                        // list changes.
                        val adapter = attendanceAdapter
                        val id = it.id
                        val sign = it.signature

                        // find attendance position by id
                        val index =
                            adapter.filteredItems?.indexOfFirst { item -> (item as ReportModel).id == id }

                        // change signature by position
                        if (index != null && index >= 0) {
                            (adapter.filteredItems!![index] as ReportModel).signatureIn = sign
                            (adapter.filteredItems!![index] as ReportModel).signatureOut = sign
                            // Both signatureIn and signatureOut take the returned signature, and
                            // only that row is rebound.
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }

            else -> {
                val r = data as Int?
                super.onSuccess(r)

                r?.let {
                    with(activity) {
                        showMessage(it)
                        val params = StringResources.msg_not_attendance_success
                        // Only the msg_not_attendance_success message reloads through
                        // loadAttendances(0); any other message is just shown.
                        if (it == params) loadAttendances(0)
                    }
                }
            }
        }
    }
}
