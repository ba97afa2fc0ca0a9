/*
 * Observes the fragment's two view-model streams, and kind chooses how each value is handled. Kind
 * 0 treats the value as the sleep-check user list: it stores the list, reapplies the room filter
 * and stops the refresh spinner. Any other kind treats the value as a recorded status string,
 * shows a confirmation and redraws the rows.
 */
package app.ralbelia

import app.ui.BaseViewModelObserver
import app.di.StringResources
import au.com.dortelio.domain.model.UserModel

class CalvoTorCallback(
    private val fragment: CalvoTorFragment,
    private val kind: Int // 0 = sleep check list; 1 = single status
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(item: Any?) {
        when (kind) {
            0 -> {
                val list = item as List<UserModel>
                super.onSuccess(list)
                fragment.allItems = list
                fragment.applyFilter()
                fragment.refreshLayout.setRefreshing(false)
            }
            else -> {
                val status = item as String
                super.onSuccess(status)
                // Sleep, woke or rest produce "<status> <sleep time recorded>". Any other status,
                // such as a sleep-check position, gets the generic sleep-check message.
                val msg = if (status != fragment.getString(StringResources.woke) &&
                    status != fragment.getString(StringResources.sleep) &&
                    status != fragment.getString(StringResources.rest)
                ) {
                    fragment.getString(StringResources.msg_sleep_check_recorded)
                } else {
                    "${status} ${fragment.getString(StringResources.sleep_time_recorded)}"
                }
                fragment.showMessage(msg)
                fragment.adapter.notifyDataSetChanged()
            }
        }
    }
}
