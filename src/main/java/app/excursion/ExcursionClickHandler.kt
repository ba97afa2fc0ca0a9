/*
 * Handles the three tap targets of the excursion screen, and the type given at construction
 * decides which one. Type 0 opens a multi-choice dialog built from the activity's childNames and
 * childIds lists, and ChildChoiceListener writes its ticks back to selectedChildIds and the child
 * field. Type 1 opens the excursion's risk-management page in a viewer. Any other type checks the
 * form in a fixed order. Once every check passes, it sends the signature bitmap and the answers
 * through the repository's addExcursionSignature flow, and ExcursionEventCollector passes the
 * results to the view model.
 */
package app.excursion

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.viewModelScope
import au.com.dortelio.ui.excursion.ExcursionActivity
import au.com.dortelio.ui.view.CustomEditText
import app.di.StringResources
import app.dialog.DialogDismissListener
import app.dortelio.helper.AppHelper
import app.dortelio.helper.AppUtils
import app.sync.addExcursionSignature
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ExcursionClickHandler(
    private val activity: ExcursionActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // When there are no names, or the list is null, a toast is shown instead of an
                // empty dialog.
                if (!activity.childNames.isNullOrEmpty()) {
                    val items = activity.childNames!!.toTypedArray()
                    // The ticks come from childIds and line up with the names only because
                    // ExcursionCallback fills both lists in the same order. Ids [7,9] with
                    // selected [9] give [false,true].
                    val checkedItems = activity.childIds!!.map { id ->
                        activity.selectedChildIds?.contains(id) == true
                    }.toBooleanArray()

                    AlertDialog.Builder(activity).apply {
                        setTitle(StringResources.select_child)
                        setMultiChoiceItems(
                            items,
                            checkedItems,
                            ChildChoiceListener(activity)
                        )
                        // ChildChoiceListener applies each selection as its box is ticked, not
                        // when this button is pressed.
                        setPositiveButton(
                            StringResources.ok,
                            DialogDismissListener(10)
                        ).create().show()
                    }
                } else {
                    activity.showToast(activity.getString(StringResources.child_empty))
                }
            }
            1 -> {
                // Missing prefs become empty strings and are still placed in the query.
                val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
                val userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
                val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
                // The four values fill the query placeholders in this order: user id, token,
                // centre id, then the excursion id.
                val riskFormUrl =
                    "https://www.childcare-portal.example/app/excursion-riskmgmt.aspx?uid=%s&tkn=%s&centreId=%s&excursionId=%s".format(
                        userId,
                        userToken,
                        centreId,
                        activity.excursion.id
                    )
                AppHelper.openUrlInViewer(activity, riskFormUrl, "")
            }
            else -> {
                val formBinding = activity.getBinding()
                // The && chain stops at the first field that fails, so later fields are not
                // checked on that tap. The parent contact number is not one of the required
                // fields.
                val isValidUserName =
                    AppHelper.validateField(true, formBinding.emergencyContactInput) &&
                        AppHelper.validateField(true, formBinding.relationshipInput) &&
                        AppHelper.validateField(true, formBinding.emergencyContactNoInput) &&
                        AppHelper.validateField(
                            true,
                            formBinding.contentBinding.parentNameField as CustomEditText
                        )
                if (isValidUserName) {
                    // The checks run in order: required fields, then a chosen child, then a drawn
                    // signature. Each failure stops the submit with its own message.
                    if (!(formBinding.contentBinding.childField as CustomEditText).text.isNullOrEmpty()) {
                        if (formBinding.signatureView.isEmpty()) {
                            activity.showMessage(StringResources.must_sign_signature)
                        } else {
                            // The bitmap is taken only after the pad has been checked and found
                            // not empty.
                            val signatureBitmap = formBinding.signatureView.signaturePad.signatureBitmap
                            val isValid = AppHelper.validateField(
                                true,
                                formBinding.contentBinding.parentNameField as CustomEditText
                            )
                            if (isValid) {
                                if (!(formBinding.contentBinding.childField as CustomEditText).text.isNullOrEmpty()) {
                                    // All answers are read as text at tap time, so edits made
                                    // after the tap are not sent with this upload.
                                    val emergencyContact = formBinding.emergencyContactInput.text.toString()
                                    val emergencyContactNo = formBinding.emergencyContactNoInput.text.toString()
                                    val relationship = formBinding.relationshipInput.text.toString()
                                    val parentContactNo = formBinding.parentContactNoInput.text.toString()
                                    val parentName =
                                        (formBinding.contentBinding.parentNameField as CustomEditText).text.toString()
                                    // The upload is collected in the view model's scope rather
                                    // than the activity's, so it ends when the view model is
                                    // cleared.
                                    val viewModel = activity.viewModel
                                    val excursion = activity.excursion
                                    // The children sent are the comma-joined names in the field,
                                    // which may be the restored saved text rather than the
                                    // picker's current selection.
                                    val children =
                                        (formBinding.contentBinding.childField as CustomEditText).text.toString()
                                    val excursionId = excursion.id
                                    // These identity values come from AppUtils, while the
                                    // risk-form link reads its own from prefs.
                                    val centreId = AppUtils.getCentreId()
                                    val userId = AppUtils.getUserId()
                                    val userToken = AppUtils.getUserToken()
                                    val centreAlias = AppUtils.getCentreAliasPath()
                                    val centreName = AppUtils.getCentreName()
                                    // Upload on the IO dispatcher and hand every result to the view model
                                    viewModel.repository.addExcursionSignature(
                                        signatureBitmap,
                                        centreAlias,
                                        centreId,
                                        userId,
                                        userToken,
                                        centreName,
                                        excursionId,
                                        emergencyContact,
                                        relationship,
                                        emergencyContactNo,
                                        parentContactNo,
                                        parentName,
                                        children
                                    )
                                        .flowOn(Dispatchers.IO)
                                        .onEach(ExcursionEventCollector(viewModel))
                                        .launchIn(viewModel.viewModelScope)
                                } else {
                                    (formBinding.contentBinding.childField as CustomEditText).error =
                                        activity.getString(StringResources.please_select_a_child)
                                    (formBinding.contentBinding.childField as CustomEditText).requestFocus()
                                }
                            }
                        }
                    } else {
                        (formBinding.contentBinding.childField as CustomEditText).error =
                            activity.getString(StringResources.please_select_a_child)
                        (formBinding.contentBinding.childField as CustomEditText).requestFocus()
                    }
                }
            }
        }
    }
}
