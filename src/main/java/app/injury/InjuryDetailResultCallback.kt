/*
 * Handles injury detail view-model results for the fragment; kind, fixed at construction, picks
 * the handling. Kind 0 reads a success as an UpdateInjuryResult, then either alerts about a draft
 * or marks the activity result OK and copies form values into the fragment's injury. Kind 1 reads
 * an options result as a comment submission whose options hold the follow-up notes. Other kinds
 * use BaseViewModelObserver.
 */
package app.injury

import android.app.Activity
import android.view.View
import app.binding2.LargeFormBinding2
import app.di.StringResources
import app.dortelio.helper.AppHelper
import childdetail.DialogClickListener
import app.ui.BaseViewModelObserver
import java.util.Date

class InjuryDetailResultCallback(
    private val fragment: InjuryDetailFragment,
    private val kind: Int,
) : BaseViewModelObserver(fragment) {

    override fun onSuccess(data: Any?) = when (kind) {
        0 -> {
            val result = data as UpdateInjuryResult?
            super.onSuccess(result)
            if (result?.success == true) {
                // A result of "incident_draft" only shows the alert and leaves the injury
                // unchanged.
                if (result.result == "incident_draft") {
                    AppHelper.showAlert(
                        context = fragment.requireContext(),
                        title = "",
                        message = fragment.getString(StringResources.msg_error_parent_sign_injury_drafted),
                        positiveText = fragment.getString(StringResources.ok),
                        negativeText = "",
                        positiveListener = DialogClickListener(18, fragment),
                        nagativeLister = null,
                        cancelable = true
                    )
                } else {
                    fragment.activity?.setResult(Activity.RESULT_OK)

                    fragment.showMessage(StringResources.incident_report_updated)
                    fragment.injury.parentComments =
                        (fragment.binding as LargeFormBinding2).extraInput.text.toString()

                    // Signature, name, incident type and parent date are copied only when the
                    // update is not a comment update; parentDate takes the current time.
                    if (!result.isUpdateComment) {
                        fragment.injury.also {
                            it.parentSignature = result.signature
                            it.parentName =
                                (fragment.binding as LargeFormBinding2).nameInput.text.toString()
                            it.incidentType =
                                (fragment.binding as LargeFormBinding2).spinner.selectedItem.toString()
                            it.parentDate = Date(System.currentTimeMillis())
                        }
                    }
                    // For non-draft injuries the signature row is shown and redrawn from the
                    // fields just updated.
                    if (fragment.injury.draft != "true") {
                        (fragment.binding as LargeFormBinding2).rowH.visibility = View.VISIBLE
                        fragment.updateSignatureSection()
                    }
                }
            }
            Unit
        }
        else -> super.onSuccess(data)
    }

    override fun onResultWithOptions(data: Any?, options: Any) = when (kind) {
        1 -> {
            val result = data as String?
            onSuccess(result)
            // Only the exact reply "commented" counts as success; null or any other string shows
            // the retry message.
            val isSuccess = result == "commented"
            if (isSuccess) {
                fragment.showMessage(StringResources.successfully_submitted)
                fragment.injury.followUpNotes = options as String
                fragment.updateStaffComments()
                fragment.confirmDialog?.dismiss()
            } else {
                fragment.showMessage(StringResources.error_try_again)
            }
            Unit
        }
        else -> super.onResultWithOptions(data, options)
    }
}
