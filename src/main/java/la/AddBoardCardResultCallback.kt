/*
 * Routes view-model results for the add-card screen to the activity, with mode fixed at
 * construction. Mode 0 fills the recycler view with a staff list, and mode 1 handles a save
 * result. Other modes on success, and mode 2 on errors and empty results, manage the uploadState
 * dialog; in every other case the base observer handles the result.
 */
package la

import android.app.Activity
import androidx.annotation.StringRes
import app.binding2.PagerFormBinding
import app.di.StringResources
import app.torrinia.StaffSelectAdapter
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.board.addcard.AddBoardCardActivity

class AddBoardCardResultCallback(
    val activity: AddBoardCardActivity,
    val mode: Int
) : BaseViewModelObserver(activity) {

    override fun onSuccess(r: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a non-null list, and the element type is not checked at runtime.
                r as List<UserModel>
                super.onSuccess(r)
                // The adapter is kept on the activity and attached to the binding's recycler view,
                // so the binding must be a PagerFormBinding.
                activity.staffAdapter = StaffSelectAdapter(activity, r, true)
                (activity.binding as PagerFormBinding).recyclerView.adapter = activity.staffAdapter
            }
            1 -> {
                r as Boolean?
                super.onSuccess(r)
                // Only an explicit true closes the screen with RESULT_OK; false or null leaves it
                // open.
                if (r == true) {
                    activity.showMessage(StringResources.success)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
            else -> {
                r as Boolean?
                activity.apply {
                    // The dialog is dismissed before the result is checked, even on false or null,
                    // and a failing dismiss does not stop the rest.
                    try {
                        uploadState.dismiss()
                    } catch (ex: Exception) {
                        // dismiss failures are ignored
                    }
                }
                if (r == true) {
                    activity.showMessage(StringResources.success)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                }
            }
        }
    }

    override fun onErrorRes(@StringRes res: Int) {
        when (mode) {
            2 -> {
                activity.showMessage(res)
                activity.apply {
                    try {
                        uploadState.dismiss()
                    } catch (e: Exception) {
                        // dismiss failures are ignored
                    }
                }
            }
            else -> {
                super.onErrorRes(res)
            }
        }
    }

    override fun onErrorMessage(message: String) {
        when (mode) {
            2 -> {
                activity.apply {
                    try {
                        uploadState.dismiss()
                    } catch (e: Exception) {
                        // dismiss failures are ignored
                    }
                }
                activity.showToast(message)
            }
            else -> {
                super.onErrorMessage(message)
            }
        }
    }

    override fun onEmptyResult() {
        when (mode) {
            2 -> {
                // In mode 2 an empty result shows the uploadState dialog, which the success path
                // and both error paths later dismiss.
                activity.uploadState.show(activity.supportFragmentManager, "")
            }
            else -> {
                super.onEmptyResult()
            }
        }
    }
}
