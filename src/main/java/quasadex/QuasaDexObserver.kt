/*
 * Handles successful view-model results for QuasaDexActivity by type: 0 fills the spinner with
 * users and reselects a previous pick, any other value shows an optional message and closes the
 * activity; both first pass the result to the base observer.
 */
package quasadex

import databinding.ActivityNotAttendingBinding
import app.norrotia.listeners.ChildSpinnerAdapter
import app.di.LayoutRes
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.quasadex.QuasaDexActivity

class QuasaDexObserver(activity: QuasaDexActivity, private val type: Int) :
    BaseViewModelObserver(activity) {
    private val activity = activity

    override fun onSuccess(o: Any?) {
        activity.let {
            when (type) {
                0 -> {
                    val data: List<UserModel>? = o as List<UserModel>?

                    super.onSuccess(data)

                    // Null data still yields an adapter over an empty list.
                    val adapter =
                        ChildSpinnerAdapter(LayoutRes.item_spn_daily, activity, data ?: ArrayList())
                    (it.getBinding() as ActivityNotAttendingBinding).spinnerA.adapter =
                        adapter

                    // Selects the first user whose childId equals selectedDate, e.g. a match at
                    // the third item gives index 2; return then exits onSuccess.
                    if (!activity.selectedDate.isNullOrEmpty() && data != null && data.isNotEmpty()) {
                        data.forEachIndexed { index, item ->
                            if (item.childId == activity.selectedDate) {
                                (activity.getBinding() as ActivityNotAttendingBinding).spinnerA.setSelection(
                                    index)
                                return
                            }
                        }
                    }
                }

                else -> {
                    val data: Int? = o as Int?

                    super.onSuccess(data)

                    // finish runs even when no message id arrives.
                    data?.let { msg -> it.showMessage(msg) }
                    activity.finish()
                }
            }

        }
    }
}
