/*
 * Observes view model results for ReflectionActivity, with type choosing the flow. Type 0 handles
 * saving: errors hide loading and show the message, an empty result shows the loading dialog, and
 * success finishes the activity. Other types treat success as the member list, tick members
 * already on the reflection and refresh the selection.
 */
package app.action

import android.app.Activity
import android.content.Intent
import app.ui.BaseViewModelObserver
import au.com.dortelio.R
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity

class ReflectionActivityCallback(private val activity: ReflectionActivity, private val type: Int) :
    BaseViewModelObserver(activity) {
    override fun onErrorRes(textRes: Int) {
        when (type) {
            0 -> {
                activity.showMessage(textRes)
                activity.hideLoading()
            }

            else -> super.onErrorRes(textRes)
        }

    }

    override fun onErrorMessage(message: String) {
        when (type) {
            0 -> {
                activity.hideLoading()
                activity.showToast(message)
            }

            else -> super.onErrorMessage(message)
        }

    }

    override fun onEmptyResult() {
        when (type) {
            0 -> {
                // The dialog is shown only when not already visible, so the same fragment is not
                // shown twice.
                activity.loadingView.let { if (!it.isVisible) it.show(activity.supportFragmentManager, "") }
            }

            else -> super.onEmptyResult()
        }

    }

    override fun onSuccess(result: Any?) {
        when (type) {
            0 -> {
                result as AddUpdateReflectionResult?
                activity.hideLoading()
                // A null or failed result only hides loading, and the activity stays open.
                if (result != null && result.isSuccess) {
                    activity.showMessage(R.string.your_reflection_updated)
                    val intent = Intent()
                    // The saved reflection travels back to the caller only when present.
                    result.reflection?.let { intent.putExtra("intent_program_detail", it) }
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }

            else -> {
                // The cast is unchecked, and a null list is passed on and stored as-is.
                val list = result as List<UserModel>?
                super.onSuccess(list)
                activity.member = list
                activity.reflectionModel?.run {
                    // teamMembers holds staff ids; each id that matches a member ticks that
                    // member, and ids with no match are skipped.
                    if (activity.member?.isNotEmpty() == true && teamMembers.isNotEmpty()) {
                        teamMembers.forEach { staffId ->
                            activity.member!!.find { it.staffId == staffId }?.isChecked = true
                        }
                    }
                }
                // Filtering runs after ticking so the selection reflects the restored members.
                activity.filterSelectedMembers()
            }
        }
    }
}
