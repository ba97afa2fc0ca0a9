/*
 * Serves as activity-result, retry and dismiss callback for ProgramDetailActivity. extraInt only
 * steers onResult: 0 stores a picked ProgramModel, and any other value stores a picked media list
 * and updates its count label. onError and onComplete ignore extraInt, so the document loader's
 * instances with 2 and 3 behave identically there.
 */
package app.programdetails

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import app.di.StringResources
import app.listener.DismissListener
import app.listener.RetryListener
import app.ui.ActionListener
import app.adapter.IntentExtras as IntentHelper
import au.com.dortelio.domain.model.ProgramModel
import au.com.dortelio.ui.programdetails.ProgramDetailActivity
import au.com.dortelio.ui.view.CustomClickTextView

class ProgramDetailCallbacks(
        private val activity: ProgramDetailActivity,
        private val extraInt: Int)
    : ActionListener<ActivityResult>,
        RetryListener,
        DismissListener {

    override fun onResult(result: ActivityResult) {
        val activityResult = result as ActivityResult
        when (extraInt) {
            0 -> { // Program picked
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    activityResult.data?.also {
                        // A missing extra or a null model leaves the current program untouched.
                        val model = IntentHelper.getParcelable(
                            it,
                            "intent_curriculum_program_id",
                            ProgramModel::class.java
                        ) as ProgramModel?
                        if (model != null) {
                            activity.program = model
                        }
                    }
                }
            }
            else -> { // Media picked
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val media = activityResult.data?.let {
                        // The typed getSerializableExtra overload exists from API 33. Older
                        // versions use the untyped call with a safe cast, so a non-list value
                        // becomes null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            it.getSerializableExtra("intent_injury_media", ArrayList::class.java)
                        } else {
                            it.getSerializableExtra("intent_injury_media") as? ArrayList<*>
                        }
                    } ?: ArrayList<Any>()
                    activity.mediaList = media
                    // The count label is only updated when mediaBinding is present, while
                    // mediaList is set either way.
                    activity.mediaBinding?.also {
                        (it.fifth as CustomClickTextView).text = media.size.toString()
                    }
                }
            }
        }
    }

    /**
     * Both this and onComplete end the progress indicator, and only this one shows the retry
     * message.
     */
    override fun onError() {
        activity.showMessage(StringResources.error_try_again)
        activity.dismissProgress()
    }

    override fun onComplete() {
        activity.dismissProgress()
    }
}
