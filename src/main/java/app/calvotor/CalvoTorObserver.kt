/*
 * Handles view-model results for the details activity, with type choosing the branch. Type 0 takes
 * a room list, stores it on the activity and fills the header spinner. Any other type passes the
 * list to the base handler and rebuilds the product adapter. On errors, type 0 logs out only for
 * the invalid-user resource, and other types defer to the base class.
 */
package app.calvotor

import app.adapter.SpinnerItemSelectedListener
import android.widget.Spinner
import au.com.dortelio.ui.sleepcheckdetails.CalvoTorDetailsActivity
import app.di.StringResources
import app.dortelio.helper.AppHelper
import app.shop.ProductListAdapter
import au.com.dortelio.domain.model.RoomModel
import app.ui.BaseViewModelObserver

class CalvoTorObserver(val activity: CalvoTorDetailsActivity, val type: Int) :
    BaseViewModelObserver(activity) {

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                // A null result skips both the stored items and the spinner setup.
                val rooms = result as List<*>?
                rooms?.let {
                    activity.items = it
                    AppHelper.setupRoomSpinner(
                        activity,
                        activity.getBinding().headerBinding.spinner as Spinner,
                        it as List<RoomModel>,
                        -1,
                        SpinnerItemSelectedListener(5, activity)
                    )
                }
            }

            else -> {
                val items = result as List<*>?
                super.onSuccess(items)
                // Null items become an empty list; the boolean passed is true only while the
                // spinner's first entry is selected.
                activity.adapter = ProductListAdapter(
                    activity, (items ?: emptyList<Any>()).toMutableList() as MutableList<Any>, (activity.getBinding().headerBinding.spinner as Spinner).selectedItemPosition == 0, 1
                )
                activity.getBinding().recyclerView.adapter = activity.adapter
            }
        }
    }

    override fun onErrorRes(resId: Int) {
        when (type) {
            0 -> {
                // Any other error resource is ignored for type 0.
                if (resId == StringResources.invalid_user) activity.logout()
            }

            else -> {
                super.onErrorRes(resId)
            }
        }
    }
}
