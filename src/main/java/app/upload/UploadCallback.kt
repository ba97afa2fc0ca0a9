/*
 * Handles view-model callbacks for the upload screen, with the constructor's kind choosing the
 * behaviour: kind 0 handles the upload outcome, kind 1 handles a text-reply request, and every
 * other kind falls through to BaseViewModelObserver. For kind 1, an empty result shows the
 * activity's progress dialog, and a result or an error dismisses it. For kind 0,
 * onResultWithOptions passes straight on to onSuccess, so both entry points end in the same
 * outcome handling.
 */
package app.upload

import android.app.AlertDialog
import android.content.Intent
import android.view.WindowManager
import app.binding2.DialogConfirmChatGptCompletionsBinding
import app.dortelio.helper.SessionList
import app.ui.BaseViewModelObserver
import au.com.dortelio.R
import au.com.dortelio.ui.main.MainActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.upload.UploadViewModel
import childdetail.DialogDismissListener
import childdetail.ViewClickListener

internal class UploadCallback(private val activity: UploadActivity, private val kind: Int) : BaseViewModelObserver(activity) {
    override fun onSuccess(data: Any?) {
        when (kind) {
            0 -> {
                // A null result only clears the keep-screen-on flag, and the let block below is
                // skipped.
                val uploadResult = data as UploadResult?
                //Clear keep screen on flag
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                uploadResult?.let { result ->
                    with(activity) {
                        dismissProgress()
                        if (result.isSuccess) {
                            // On success, the sessions and the post draft are cleared before
                            // MainActivity starts.
                            SessionList.sessions.clear()
                            activity.showMessage(R.string.msg_post_success)
                            onUploadSuccess()
                            UploadViewModel.clearPostDraft()
                            // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh
                            // task, so nothing from the upload flow stays on the back stack;
                            // finish() then ends this activity.
                            Intent(activity, MainActivity::class.java).let { mainClass ->
                                mainClass.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                                startActivity(mainClass)
                                showAdsIfNeeded()
                                finish()
                            }
                        } else showToast(
                            when {
                                // In edit mode the fixed update-failure text always wins;
                                // otherwise a non-empty server message is shown, and a null or ""
                                // message falls back to upload_fails.
                                editMode -> getString(R.string.update_fails)
                                else -> result.uploadMessage?.takeIf { it.isNotEmpty() } ?: getString(R.string.upload_fails)
                            }
                        )
                    }
                }
            }

            else -> super.onSuccess(data)
        }
    }

    /**
     * For kind 1, options must be a Boolean that picks the dialog title; kind 0 ignores it.
     */
    override fun onResultWithOptions(result: Any?, options: Any) {
        when (kind) {
            1 -> {
                val content = result as String?
                activity.progressDialog.dismiss()
                //Show reply content
                if (!content.isNullOrEmpty())
                    with(activity) {
                        val builder = AlertDialog.Builder(this)
                        val dialogBinding = DialogConfirmChatGptCompletionsBinding.inflate(layoutInflater, null, false)
                        // The dialog is not cancelable, so it closes only through its own buttons.
                        val dialog = builder.setCancelable(false).setView(dialogBinding.root).create()
                        with(dialogBinding) {
                            // true gives the suggest-improvement title, and false gives the
                            // spelling-correction title.
                            dialogTitle.setText(if (options as Boolean) R.string.use_suggest_improvement else R.string.use_correct_spelling_mistakes)
                            dialogTxtContent.text = content
                            dialogBtnCancel.setOnClickListener(DialogDismissListener(dialog, 19))
                            // The OK listener receives the reply text and the dialog; the cancel
                            // listener receives only the dialog.
                            dialogBtnOk.setOnClickListener(ViewClickListener(activity, content, dialog, 15))
                        }
                        dialog.show()
                    }
                else activity.showToast(activity.getString(R.string.error_try_again))
            }

            // The upload's result comes with the edit flag as its options (saveUploadResult).
            0 -> onSuccess(result)
            else -> super.onResultWithOptions(result, options)
        }
    }

    override fun onEmptyResult() {
        when (kind) {
            1 -> {
                activity.progressDialog.let {
                    // The dialog is shown only when it is not already showing, so repeated empty
                    // results do not show it again.
                    if (it.isShowing) Unit else it.show()
                }
            }

            else -> super.onEmptyResult()
        }
    }

    override fun onErrorMessage(message: String) {
        when (kind) {
            1 -> {
                activity.progressDialog.dismiss()
                activity.showToast(message)
            }

            else -> super.onErrorMessage(message)
        }
    }

    override fun onErrorRes(stringRes: Int) {
        when (kind) {
            1 -> {
                activity.progressDialog.dismiss()
                // Resource errors go through showMessage, while string errors above go through
                // showToast.
                activity.showMessage(stringRes)
            }

            else -> super.onErrorRes(stringRes)
        }
    }
}
