/*
 * Handles the submit button of a signature dialog by reading the drawn signature and starting an
 * upload whose results go back to a result handler. When the signature view's isSigned() is false,
 * the bitmap and request fields are gathered. A flow is then built from the view model's settings
 * for kind 0, or from repository2 for other kinds. Its emissions are cast to ApiError and
 * collected in viewModelScope. The dialog is dismissed as soon as the flow is launched, so the
 * result arrives after the dialog has closed.
 */
package app.attendance

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.viewModelScope
import app.di.StringResources
import app.error.ApiError
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.mibeno.SignChildResultHandler
import au.com.dortelio.domain.model.ReportModel
import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity
import au.com.dortelio.ui.childrenattendances.signAttendance
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import au.com.dortelio.ui.view.CustomEditText
import au.com.dortelio.ui.view.SignatureView
import app.binding2.DialogUpdateSignatureBinding
import flow.FlowUtils

/**
 * Submit handler for a signature dialog. kind 0 expects a ChildrenAttendancesActivity host, a
 * ReportModel payload and an edit-text input. Any other kind expects a MibeNoChildFragment
 * host, its signature dialog's binding and String payload and input. A mismatched kind fails with ClassCastException.
 */
class SignatureSubmitListener(
    val signatureHolder: Any,
    val host: Any,
    val payload: Any,
    val input: Any,
    val dialog: AlertDialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val signatureView = signatureHolder as SignatureView
                val activity = host as ChildrenAttendancesActivity
                when {
                    // For kind 0, a true isSigned() only shows must_sign_signature and leaves the
                    // dialog open.
                    signatureView.isSigned() -> activity.showMessage(
                        StringResources.must_sign_signature
                    )

                    else -> {
                        // Progress is shown before the upload starts and is not hidden anywhere in
                        // this method.
                        activity.showProgress()
                        val signatureBitmap = signatureView.signaturePad.signatureBitmap
                        val viewModel = activity.viewModel
                        val report = payload as ReportModel
                        val childId = report.childId
                        // reasonId is whatever text the dialog's edit field holds, and it is
                        // passed unchanged as the last argument of signAttendance.
                        val reasonId = (input as CustomEditText).text.toString()
                        // A null signature bitmap throws NullPointerException here.
                        val bitmap = signatureBitmap!!
                        val roomId = report.roomId
                        val sessionOfCare = report.sessionOfCare
                        val feesMatrixId = report.feesMatrixId
                        val userId = AppUtils.getUserId()
                        val userToken = AppUtils.getUserToken()
                        val centreId = AppUtils.getCentreId()
                        val centreAliasPath = AppUtils.getCentreAliasPath()
                        val prefs = AppHelper.getSharedPreferences()
                        // A missing preferences store and a missing key both give an empty user
                        // type.
                        val userType =
                            (if (prefs != null) prefs.getString("pref_user_type", "") else "") ?: ""
                        // isStaff is true only for a non-empty type other than parent, compared
                        // case-insensitively: staff gives true, while Parent or an empty type
                        // gives false.
                        val isStaff = !(userType.isEmpty() || userType
                            .equals("parent", ignoreCase = true))

                        // The report supplies the child, room, session of care, fees matrix and
                        // date, while the signer's identity and centre come from AppUtils.
                        val signFlow = viewModel.settings.signAttendance(
                            isStaff,
                            userId,
                            userToken,
                            centreId,
                            childId,
                            roomId,
                            sessionOfCare,
                            feesMatrixId,
                            report.attendanceDate,
                            bitmap,
                            centreAliasPath,
                            reasonId
                        )

                        val collector = UpcomingAttendanceCollector(viewModel)
                        // Collection runs in viewModelScope, so it continues after the dialog is
                        // dismissed and stops when the view model is cleared.
                        signFlow.onEach { collector(it as ApiError) }.launchIn(viewModel.viewModelScope)

                        dialog.dismiss()
                    }
                }
            }

            else -> {
                val signatureView = (signatureHolder as DialogUpdateSignatureBinding).sv
                when {
                    // Other kinds do nothing when isSigned() is true: no message is shown and the
                    // dialog stays open.
                    signatureView.isSigned() -> {}
                    else -> {
                        val signatureBitmap = signatureView.signaturePad.signatureBitmap
                        val fragment = host as MibeNoChildFragment
                        val viewModel = fragment.viewModel
                        val bitmap = signatureBitmap!!
                        val user = fragment.user
                        val childId = payload as String
                        val attendanceDate = input as String
                        val signingParentId = user.parentId

                        // Each value is read from shared preferences again and falls back to an
                        // empty string when the store or the key is missing.
                        val centreId = AppHelper.getSharedPreferences()?.getString("pref_centre_id", "") ?: ""
                        val userId = AppHelper.getSharedPreferences()?.getString("pref_user_id", "") ?: ""
                        val userTkn = AppHelper.getSharedPreferences()?.getString("pref_user_tkn", "") ?: ""
                        val centreAlias = AppHelper.getSharedPreferences()?.let { prefs ->
                            prefs.getString("pref_centre_alias", "")
                        } ?: ""
                        // The alias always gains a trailing slash; for example, abc becomes abc/.
                        val centreAliasPath = "$centreAlias/"

                        // The signing parent comes from the fragment's user, and the final
                        // argument is always an empty string.
                        val signFlow = viewModel.repository2.submitAttendance(
                            centreId,
                            userId,
                            userTkn,
                            childId,
                            bitmap,
                            attendanceDate,
                            signingParentId,
                            centreAliasPath,
                            ""
                        )

                        val vapperFlowCollector = SignChildResultHandler(viewModel)

                        // Each emission is cast to ApiError, so any other type throws
                        // ClassCastException inside the collecting coroutine.
                        signFlow.onEach { vapperFlowCollector.handle(it as ApiError) }.launchIn(viewModel.viewModelScope)

                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
