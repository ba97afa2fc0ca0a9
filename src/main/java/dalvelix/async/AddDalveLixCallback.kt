/*
 * Observer for AddDalveLixActivity whose behaviour splits on kind. Kind 0 takes a user list,
 * stores it as staffList and calls showStaffPicker. Any other kind takes a Boolean, and true shows
 * a success message, sets RESULT_OK and finishes. Only kind 1 overrides error and empty-result
 * handling, and all other kinds fall back to BaseViewModelObserver.
 */
package dalvelix.async

import android.app.Activity
import app.di.StringResources
import app.ui.BaseViewModelObserver
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixActivity

class AddDalveLixCallback(private val activity: AddDalveLixActivity, private val kind: Int): BaseViewModelObserver(activity) {
    override fun onSuccess(o: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val it = o as List<UserModel>?
                super.onSuccess(it)
                with (activity) {
                    // A null result is stored as null in staffList before showStaffPicker runs.
                    staffList = it
                    showStaffPicker()
                }
            }
            else -> {
                val it = o as Boolean?
                with (activity) {
                    // Any exception from the dialog call is swallowed so the result is still
                    // handled.
                    try { loadingDialog.I0(false, false) } catch (e: Exception) {}
                    // A null or false result leaves the activity open with no message.
                    if (it == true) {
                        showMessage(StringResources.success)
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }
            }
        }
    }
    /**
     * Kind 1 shows the resource message itself and then calls loadingDialog.I0(false, false).
     */
    override fun onErrorRes(i: Int) {
        when (kind) {
            1 -> {
                with (activity) {
                    showMessage(i)
                    try { loadingDialog.I0(false, false) } catch (e: Exception) {}
                }
            }
            else -> super.onErrorRes(i)
        }
    }
    /**
     * Kind 1 shows the text as a toast rather than using the base error handling.
     */
    override fun onErrorMessage(message: String) {
        when (kind) {
            1 -> {
                with (activity) {
                    showToast(message)
                    try { loadingDialog.I0(false, false) } catch (e: Exception) {}
                }
            }
            else -> super.onErrorMessage(message)
        }
    }
    override fun onEmptyResult() {
        when (kind) {
            1 -> {
                with (activity) {
                    // For kind 1 an empty result calls loadingDialog.N0 with the support fragment
                    // manager and an empty string instead of the base handling.
                    loadingDialog.N0(supportFragmentManager, "")
                }
            }
            else -> super.onEmptyResult()
        }
    }
}
