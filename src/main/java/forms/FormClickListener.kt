/*
 * Handles clicks for two unrelated widgets, choosing the behaviour by which constructor built the
 * listener. One constructor serves an option checkbox in a generated form: for a single-choice
 * "select" group it keeps at most one checkbox checked. The other serves the check-in comment box.
 * It validates the comment, reads the stored centre, user and token, and starts a
 * recordCentreCheckIn flow. Each emitted value goes to CentreCheckInNotesCollector inside the view
 * model's scope.
 */
package forms

import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.lifecycle.viewModelScope
import app.centre.checkin.CentreCheckInNotesCollector
import app.dortelio.helper.AppHelper
import app.dialog.MediaUploader as CommentHolder
import au.com.dortelio.R
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.centercheckin.recordCentreCheckIn
import au.com.dortelio.ui.centercheckin.repository
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomEditText
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FormClickListener : View.OnClickListener {
    /**
     * Set to 0 by the option-group constructor and 1 by the comment constructor; onClick treats
     * every value other than 0 as comment submission and casts source and target to the types that
     * constructor stores.
     */
    private val mode: Int
    private val source: Any
    private val target: KeyEvent.Callback
    /**
     * In mode 0, whether the group allows several selections; in mode 1, passed unchanged as the
     * last argument of recordCentreCheckIn.
     */
    private val flag: Boolean

    constructor(
        holder: CommentHolder,
        activity: CentreCheckInActivity,
        isManual: Boolean
    ) {
        mode = 1
        source = holder
        target = activity
        flag = isManual
    }

    constructor(
        type: String,
        isMultiple: Boolean,
        container: LinearLayout
    ) {
        mode = 0
        source = type
        flag = isMultiple
        target = container
    }

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                // Only "select" groups get exclusive behaviour; for any other type this listener
                // does nothing and the checkbox keeps whatever state the click gave it.
                if ("select" == source as String) {
                    val button = v as CustomCheckbox
                    // Single choice: uncheck every other option and keep only this one checked
                    if (button.isChecked && !flag) {
                        for (child in (target as LinearLayout).children) {
                            if (child is CustomCheckbox) {
                                child.isChecked = false
                            }
                        }
                        // The loop above also cleared the clicked box, because it is one of the
                        // container's children, so it has to be checked again here.
                        button.isChecked = true
                    }
                }
            }
            else -> {
                val edtComment = (source as CommentHolder).edtComment as CustomEditText
                val activity = target as CentreCheckInActivity
                // Submission goes ahead only when validateField accepts the comment field;
                // otherwise the blank-comment message is shown and no request is made.
                if (AppHelper.validateField(true, edtComment)) {
                    val model = activity.viewModel
                    val text = edtComment.text.toString()
                    // A missing preference or a null prefs object gives an empty string, and the
                    // request is still sent with it.
                    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                    val token = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                    // launchIn collects in viewModelScope, so collection is cancelled along with
                    // the view model.
                    model.repository.recordCentreCheckIn(userId, token, centreId, text, flag)
                        .onEach(CentreCheckInNotesCollector(model))
                        .launchIn(model.viewModelScope)
                } else {
                    activity.showMessage(activity.getString(R.string.you_cannot_submit_a_blank_comment))
                }
            }
        }
    }
}
