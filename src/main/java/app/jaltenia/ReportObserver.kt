/*
 * Handles one of two JalteNiaFragment result streams, chosen by value. Mode 0 takes an
 * AttendancesResult and installs a fresh ReportAdapter over its children; any other value takes a
 * Boolean submit result.
 */
package app.jaltenia

import app.attendances.AttendancesResult
import app.di.StringResources
import app.ui.BaseViewModelObserver
import app.ui.profile.ReportAdapter

class ReportObserver(
    val jalteNiaFragment: JalteNiaFragment,
    val value: Int
) : BaseViewModelObserver(jalteNiaFragment) {
    override fun onSuccess(data: Any?) {
        when (value) {
            0 -> {
                var value = data as AttendancesResult?
                super.onSuccess(value)
                jalteNiaFragment.getRefreshLayout().isRefreshing = false
                // Each emission replaces the adapter, so the row list is rebuilt from scratch.
                jalteNiaFragment.getRecyclerView().adapter =
                    ReportAdapter(jalteNiaFragment.requireBaseActivity(), jalteNiaFragment,
                        value?.child, 1)
            }
            else -> {
                var value = (data as Boolean?)
                super.onSuccess(value)
                // A null or false result shows no message.
                if (value == true)
                    jalteNiaFragment.showMessage(StringResources.msg_temperature_recorded)
            }
        }
    }
}
