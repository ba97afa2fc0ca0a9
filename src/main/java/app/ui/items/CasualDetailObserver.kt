/*
 * Handles successful view-model results on the casual-detail screen. Type 0 handles the booking
 * list and any other type handles the cancellation result. In both cases the data goes to the base
 * observer first.
 */
package app.ui.items

import android.app.Activity
import app.binding2.SwipeListBinding2
import app.norrotia.listeners.CancelBookingResult
import app.di.StringResources
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.CasualModel
import au.com.dortelio.ui.casualdetail.CasualDetailActivity

class CasualDetailObserver(private val activity: CasualDetailActivity, private val type: Int) : BaseViewModelObserver(activity) {

    override fun onSuccess(data: Any?) {

        when (type) {
            0 -> {
                val list: List<CasualModel?>? = data as List<CasualModel?>?
                super.onSuccess(list)
                (activity.binding as SwipeListBinding2).swipeListView.adapter = CasualAdapter(activity, list)
            }

            else -> {
                val result: CancelBookingResult? = data as CancelBookingResult?
                super.onSuccess(result)
                val s: String
                // A null result, or any value other than the two handled here, shows the generic
                // cancel error.
                when (result?.result) {
                    "cancelled" -> {
                        // Only a "cancelled" result sets RESULT_OK, and its success message has
                        // the attendance date formatted into it.
                        activity.setResult(Activity.RESULT_OK)
                        s = activity.getString(StringResources.cancel_casual_success).format(result?.attendanceDate)
                    }
                    "invalid_canceltime" -> s = activity.getString(StringResources.msg_casual_cancel_min_cancellation)
                    else -> s = activity.getString(StringResources.cancel_casual_error)
                }
                activity.showToast(s)
            }
        }
    }
}
