/*
 * Applies a flow value to BottlesFragment after the base observer handles it. Type 0 installs a
 * new ReportAdapter over the result's child list. Other types, on a true result, show the recorded
 * message, clear the time field and redraw the rows.
 */
package app.ui.profile

import au.com.dortelio.R
import app.ui.BaseViewModelObserver
import app.report.nappy.DailyChildResult

// type 0 receives the bottle reports, any other value the result of recording them
class BottlesObserver(
    val fragment: BottlesFragment,
    val type: Int
) : BaseViewModelObserver(fragment) {
    override fun onSuccess(suspended: Any?) {
        when (type) {
            0 -> {
                val data = suspended as DailyChildResult?
                super.onSuccess(data)
                fragment.apply {
                    swipeRefresh().isRefreshing = false
                    adapter = ReportAdapter(requireBaseActivity(), this, data?.child, 0)
                    swipeList().adapter = adapter
                }
            }

            else -> {
                val success = suspended as Boolean?

                super.onSuccess(success)
                // A null or false result leaves the field and list as they were.
                if (success == true) {
                    fragment.apply {
                        showMessage(R.string.recorded)
                        nappyText().setText("")
                        adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
