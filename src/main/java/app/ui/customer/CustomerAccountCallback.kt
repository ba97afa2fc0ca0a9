/*
 * Reacts to view-model results on the customer account screen according to kind: 0 finishes the
 * activity, 1 loads addresses into the adapter, and any other kind removes a deleted address by
 * its id. Each branch first hands the cast result to the base observer.
 */
package app.ui.customer

import au.com.dortelio.domain.model.UIAddress
import au.com.dortelio.ui.evvelin.customer.CustomerAccountActivity

internal class CustomerAccountCallback(
    private val activity: CustomerAccountActivity,
    private val kind: Int,
) : app.ui.BaseViewModelObserver(activity) {
    override fun onSuccess(result: Any?) {
        when (kind) {
            0 -> {
                super.onSuccess(result as Boolean)
                activity.finish()
            }
            1 -> {
                super.onSuccess(result as List<UIAddress>)
                activity.addressAdapter?.updateItems(result)
            }
            else -> {
                super.onSuccess(result as String)
                // Drops the deleted address from the list
                activity.addressAdapter?.let { adapter ->
                    val index = adapter.items.indexOfFirst { (it as UIAddress).id == result }
                    // An id with no match leaves the list unchanged.
                    if (index != -1) {
                        adapter.items.removeAt(index)
                        adapter.notifyItemRemoved(index)
                    }
                }
            }
        }
    }
    override fun onResultWithOptions(data: Any?, options: Any) {
        // Only kind 1 does more than pass data and options to the base observer.
        when (kind) {
            1 -> {
                super.onResultWithOptions(data as List<UIAddress>, options)
                val adapter = activity.addressAdapter
                // A non-String options value sets attendanceDate to null before the refresh.
                adapter?.attendanceDate = options as? String
                adapter?.updateItems(data)
            }
            else -> super.onResultWithOptions(data, options)
        }
    }
}
