/*
 * Observes DietaryActivity results. Code 0 receives rooms, stores them on the activity and builds
 * the header room spinner. Any other code receives a mixed item list and puts a new
 * MultiViewAdapter on the recycler view.
 */
package app.dietary

import android.widget.Spinner
import app.adapter.SpinnerItemSelectedListener
import app.dortelio.helper.AppHelper
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.RoomModel
import au.com.dortelio.ui.dietaryrequirement.DietaryActivity
import roster.MultiViewAdapter

class DietaryCallback(val activity: DietaryActivity, val type: Int) : BaseViewModelObserver(activity) {
    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                val data = result as List<RoomModel>?
                super.onSuccess(data)
                data?.let {

                    activity.rooms = it
                    // The spinner is built from activity.rooms, just assigned above, so it always
                    // shows the latest result; -1 and listener code 8 pass through unchanged.
                    AppHelper.setupRoomSpinner(
                        activity,
                        activity.binding.headerBinding.roomSpinner as Spinner,
                        activity.rooms,
                        -1,
                        SpinnerItemSelectedListener(8, activity)
                    )
                }
            }
            else -> {
                val data = result as List<Any>?
                super.onSuccess(data)

                val defaultState = DietaryActivity.DEFAULT_STATE
                // A null list becomes an empty mutable list, so the recycler still gets a fresh
                // adapter, and each result replaces the previous adapter.
                activity.binding.recyclerView.adapter = MultiViewAdapter(5, activity, data.orEmpty().toMutableList())

            }
        }

    }
}
