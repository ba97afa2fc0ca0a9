/*
 * Receives view model results for NappyDetailActivity, and type decides how t is read. Type 0 gets
 * the room list for the spinner, type 1 gets the detail items to show, and other types get a
 * Boolean outcome.
 */
package app.telrifen

import au.com.dortelio.domain.model.RoomModel

import app.adapter.SpinnerItemSelectedListener
import android.widget.Spinner
import au.com.dortelio.ui.telrifen.NappyDetailActivity
import app.dortelio.helper.AppHelper
import au.com.dortelio.R
import app.ui.BaseViewModelObserver

class NappyDetailCallback(val activity: NappyDetailActivity, val type: Int) :
    BaseViewModelObserver(activity) {

    override fun onSuccess(t: Any?) {
        when (type) {
            0 -> {
                // A t that is not a List throws ClassCastException; null leaves the spinner and
                // spinnerItems untouched.
                val list = t as List<*>?
                if (list != null) {
                    activity.spinnerItems = list
                    AppHelper.setupRoomSpinner(
                        activity,
                        activity.reportBinding.detailLayout.itemSpinner as Spinner,
                        list as List<RoomModel>,
                        -1,
                        SpinnerItemSelectedListener(9, activity)
                    )
                }
            }
            1 -> {
                val list = t as List<*>?
                super.onSuccess(list)
                activity.detailItems = list
                NappyDetailActivity.showDetailItems(activity)
            }
            else -> {
                val success = t as Boolean?
                super.onSuccess(success)
                // Only true reloads the details; both false and null show the retry toast.
                if (success == true) {
                    activity.viewModel.loadDetails()
                } else {
                    activity.showToast(activity.getString(R.string.error_try_again))
                }
            }
        }
    }

    override fun onErrorRes(errorRes: Int) {
        when (type) {
            0 -> {
                // For type 0 only the invalid-user error is handled, and every other error is
                // dropped without reaching the base handler.
                if (errorRes == R.string.invalid_user) {
                    activity.handleInvalidUser()
                }
            }
            else -> super.onErrorRes(errorRes)
        }
    }
}
