/*
 * Handles two kinds of taps with one listener class: mode 0 submits the comment typed in the
 * check-in dialog, and any other mode opens the camera for a form field. The constructor fields
 * are untyped and each branch casts them to what its mode needs, so target, view and payload must
 * match the mode or the click throws a ClassCastException. In mode 0 the upload runs as a flow
 * collected in the view model's scope, and its errors go back through the view model.
 */
package app.publicmode

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.forms.details.FormDetailsActivity
import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import au.com.dortelio.ui.view.CustomTextView
import app.dortelio.helper.AppHelper
import kotlinx.coroutines.flow.launchIn
import app.model.CheckInResultModel
import app.di.StringResources
import app.holder.FlowCollector
import app.error.ApiError
import app.dialog.MediaUploader

class ActionClickListener(
    val mode: Int,
    val target: Any,
    val view: Any,
    val payload: Any,
    val flag: Boolean
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val uploadBinding = target as MediaUploader
                val editText = uploadBinding.commentEdit
                // A blank comment stops here with a message, and nothing is sent.
                val isValid = AppHelper.validateField(true, editText)
                val fragment = view as PublicModeHomeFragment
                when {
                    !isValid -> {
                        val message =
                            fragment.getString(StringResources.you_cannot_submit_a_blank_comment)
                        fragment.showMessage(message)
                    }
                    else -> {
                        val model = fragment.viewModel
                        val user = payload as CheckInResultModel
                        // The centre id falls back to an empty string when prefs is null or the
                        // key is missing. flag is passed on as the last createFlow argument, and
                        // each collected error is cast to ApiError and emitted by the view model.
                        FlowCollector(
                            model.imageRepository
                                .createFlow(
                                    user.userId,
                                    AppHelper.prefs?.getString("pref_centre_id", "") ?: "",
                                    user.token,
                                    editText.text.toString(),
                                    flag
                                )
                        ) { model.emitErrorResult(it as ApiError) }.launchIn(model.viewModelScope)
                    }
                }
            }
            else -> {
                val customTextView = view as CustomTextView
                val formDetailActivity = target as FormDetailsActivity
                // The text view and layout are stored on the activity before the camera opens.
                formDetailActivity.childrenText = customTextView
                val layout = payload as ConstraintLayout
                formDetailActivity.constraintLayout = layout
                @Suppress("UNCHECKED_CAST")
                val arrayList = layout.tag as List<Any?>? ?: ArrayList()
                AppHelper.openCamera(
                    formDetailActivity,
                    formDetailActivity.resultLauncher,
                    arrayList,
                    true,
                    !flag,
                    false
                )
            }
        }
    }
}
