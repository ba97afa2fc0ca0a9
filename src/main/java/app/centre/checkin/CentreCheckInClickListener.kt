/*
 * Handles taps on the centre check-in screen, the constructor's action code choosing the
 * behaviour: 0 closes the result dialog, 1 toggles the centre check-in, 2 refreshes the submit
 * button, and any other value uploads the drawn signature. The requests in 1 and the default both
 * run as flows collected in the view model's scope, with each result passed to handleResult
 * against a different state flow.
 */
package app.centre.checkin

import android.view.View
import androidx.lifecycle.viewModelScope
import app.binding2.ConstraintPanelBinding
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.ui.handleResult
import app.sync.checkedInCentre
import au.com.dortelio.ui.centercheckin.CentreCheckInActivity
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.SignatureView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CentreCheckInClickListener(
    private val activity: CentreCheckInActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // signDialog may be null, and then the tap does nothing; the observer assigns it when
            // it builds the result dialog and attaches this action to that dialog's close button.
            0 -> activity.signDialog?.dismiss()
            1 -> {
                val viewModel = activity.viewModel
                // The action text's selected state is the one the observer sets true after a
                // check-in, so the repository receives the current state; results update
                // mutableCheckInState.
                viewModel.checkInRepository.checkedInCentre(
                    (activity.binding as ConstraintPanelBinding).actionText.isSelected,
                    AppUtils.getCentreId(),
                    AppUtils.getUserId(),
                    AppUtils.getUserToken(),
                    AppUtils.getFullName(),
                    AppUtils.getCentreName(),
                ).onEach { result -> handleResult(viewModel, viewModel.mutableCheckInState, result) }
                    .launchIn(viewModel.viewModelScope)

            }
            2 -> {
                // Submitting needs the agreement ticked and a signature drawn
                ((activity.binding as ConstraintPanelBinding).contentBinding.submitButton as CustomClickTextView).isEnabled =
                    ((activity.binding as ConstraintPanelBinding).contentBinding.agreeCheckbox as CustomCheckbox).isChecked &&
                            !((activity.binding as ConstraintPanelBinding).contentBinding.signatureView as SignatureView).isSigned()
            }
            else -> {
                activity.showProgress()
                // The !! throws if the pad yields no bitmap, so this branch needs a signature
                // drawn first.
                val signatureBitmap =
                    ((activity.binding as ConstraintPanelBinding).contentBinding.signatureView as SignatureView).signaturePad.signatureBitmap!!
                val viewModel = activity.viewModel
                // Each preference falls back to an empty string when prefs is null or the key is
                // missing.
                val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                val userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                val centreAlias =
                    AppHelper.prefs?.getString("pref_centre_alias", "") ?: ""

                // The alias is sent with a trailing slash, so "north" becomes "north/"; results go
                // to mutableErrorState rather than the check-in state.
                viewModel.childRepository.submitSignature(
                    false,
                    "",
                    userId,
                    userToken,
                    centreId,
                    "$centreAlias/",
                    signatureBitmap
                )
                    .onEach { result -> handleResult(viewModel, viewModel.mutableErrorState, result) }
                    .launchIn(viewModel.viewModelScope)
            }
        }
    }
}
