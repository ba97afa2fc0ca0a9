/*
 * Handles view-model results for MibeNoChildFragment, and the constructor's kind picks which
 * branch of onSuccess runs. Most branches first pass the value to BaseViewModelObserver.onSuccess.
 * They then act on the fragment: they show a notes dialog, an unsigned-injury dialog, a signature
 * dialog or a message, or they open the medication form. Kinds 1 and 2 reset the selection by
 * clearing checkedChildren and reattaching childAdapter to firstRecycler. Kind 0 also turns off
 * the base empty-result handling.
 */
package app.mibeno

import android.app.AlertDialog
import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.attendance.SignatureSubmitListener
import app.attendance.UpdateAttendanceResult
import app.binding2.DialogChildNotesBinding
import app.binding2.DialogUpdateSignatureBinding
import childdetail.DialogDismissListener
import app.di.ColorRes
import app.di.StringResources
import app.ui.BaseViewModelObserver
import app.ui.click.UiUtils
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.domain.model.ChildPermissionModel
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import au.com.dortelio.ui.parentsignchildrenin.UnsignedAttendanceResult
import au.com.dortelio.ui.parentsignchildrenin.UnsignedInjuryResult
import au.com.dortelio.ui.view.LinearLayoutManagerWrapper
import com.google.android.material.divider.MaterialDividerItemDecoration

/**
 * kind is fixed for each instance, so one observer serves one result type. Any value other than 0
 * to 4 falls through to the medication branch.
 */
class MibeNoChildResultObserver(
    val fragment: MibeNoChildFragment,
    val kind: Int
) : BaseViewModelObserver(fragment) {

    /**
     * For kind 0 an empty result is ignored. Every other kind keeps the base handling.
     */
    override fun onEmptyResult() {
        when (kind) {
            0 -> Unit
            else -> super.onEmptyResult()
        }
    }

    override fun onSuccess(value: Any?) {
        when (kind) {

            // child notes: shown in a dialog list
            0 -> {
                // The cast is unchecked: a value that is not a List throws ClassCastException,
                // while null passes and opens no dialog.
                val data = value as List<Any?>?
                super.onSuccess(data)
                // The dialog opens only when there is at least one note. A null or empty list gets
                // only the base handling.
                if (!data.isNullOrEmpty()) {
                    val fragment = fragment
                    val context = fragment.baseActivity
                    val builder = AlertDialog.Builder(context)
                    val binding = DialogChildNotesBinding.inflate(
                        fragment.layoutInflater, null, false
                    )
                    builder.setCancelable(true).setView(binding.root)
                    val recyclerContext: Context = fragment.baseActivity
                    val dividerColor = ColorRes.screen_bg
                    val manager: LinearLayoutManager = LinearLayoutManagerWrapper(1, false)
                    binding.recyclerView.setHasFixedSize(false)
                    binding.recyclerView.layoutManager = manager
                    // dividers are only added for a valid color resource
                    if (dividerColor > 0) {
                        val decoration = MaterialDividerItemDecoration(
                            recyclerContext, null, manager.orientation
                        )
                        // The resource id is resolved to a color int through the activity context
                        // before it is applied to the divider.
                        decoration.setDividerColor(recyclerContext.getColor(dividerColor))
                        // No divider is drawn after the final note.
                        decoration.isLastItemDecorated = false
                        binding.recyclerView.addItemDecoration(decoration)
                    }
                    val adapter = ItemAdapter(20)
                    adapter.setItems(data)
                    binding.recyclerView.adapter = adapter
                    // The dialog is created before the OK listener is attached so that the
                    // listener can be given the dialog instance.
                    val dialog = builder.create()
                    binding.btnOk.setOnClickListener(DialogDismissListener(dialog, 18))
                    dialog.show()
                }
            }

            // unsigned injury
            1 -> {
                val result = value as UnsignedInjuryResult?
                super.onSuccess(result)
                // A null result is treated the same as one without an unsigned injury and
                // re-enables titleText.
                if (result != null && result.hasUnsignedInjury) {
                    // Clearing checkedChildren and setting the adapter again rebinds the list with
                    // no child checked. titleText stays disabled until a later result has no
                    // unsigned injury.
                    fragment.childAdapter.checkedChildren.clear()
                    fragment.binding.firstRecycler.adapter = fragment.childAdapter
                    fragment.binding.titleText.isEnabled = false
                    UiUtils.showUnsignedInjuryDialog(fragment.baseActivity, result, true)
                } else {
                    fragment.binding.titleText.isEnabled = true
                }
            }

            // unsigned attendance: ask for a signature, otherwise sign the child in
            2 -> {
                val result = value as UnsignedAttendanceResult?
                if (result == null || result.msgId == 0) {
                    // A msgId of 0 means there is no prompt to show, so the child is signed in
                    // directly. A null result does nothing, because apply never runs on null.
                    result?.apply { fragment.signInChild(childId, childName) }
                } else {
                    // super.onSuccess runs only when a prompt is needed. The direct sign-in path
                    // skips it.
                    super.onSuccess(result)
                    // The string for msgId is used as a format template, and attendanceDate fills
                    // its placeholder.
                    val message =
                        fragment.getString(result.msgId)
                            .format(result.attendanceDate)
                    fragment.childAdapter.checkedChildren.clear()
                    fragment.binding.firstRecycler.adapter = fragment.childAdapter
                    val context = fragment.baseActivity
                    val builder = AlertDialog.Builder(context)
                    val binding = DialogUpdateSignatureBinding.inflate(
                        fragment.layoutInflater, null, false
                    )
                    builder.setCancelable(true).setView(binding.root)
                    binding.lbMsg.text = message
                    binding.sv.setHint(StringResources.signature)
                    binding.lbTitle.setText(StringResources.signature)
                    builder.create().apply {
                        // The listener receives the dialog created here, together with the child
                        // id and attendance date of this result.
                        val listener = SignatureSubmitListener(binding, fragment, result.childId, result.attendanceDate, this, 1)
                        binding.btnOk.setOnClickListener(listener)
                        show()
                    }
                }
            }

            // signature recorded
            3 -> {
                val result = value as UpdateAttendanceResult?
                super.onSuccess(result)
                // The recorded-signature message appears only for a non-null result. A null result
                // gets only the base handling.
                if (result != null) {
                    fragment.showMessage(StringResources.your_signature_recorded)
                }
            }

            // sign in / sign out result
            4 -> {
                val base = value as BaseEntity?
                super.onSuccess(base)
                if (base != null) {
                    // Maps the result string to a message resource. An unrecognised string, for
                    // example "pending", maps to 0.
                    val msgId = when (base.result) {
                        "signed_in_already" -> StringResources.attendance_already_singed_in
                        "signed_out_already" -> StringResources.attendance_already_singed_out
                        "signed_out" -> StringResources.attendance_singed_out
                        "signed_in" -> StringResources.attendance_singed_in
                        "cannot_sign_out" -> StringResources.singed_out_time_invalid
                        else -> 0
                    }
                    // For 0 nothing is shown and the activity stays open. Otherwise the message is
                    // shown first, and then hideKeyboardAndFinish is called.
                    if(msgId != 0) {
                        fragment.showMessage(msgId)
                        fragment.baseActivity.hideKeyboardAndFinish()
                    }
                }
            }

            else -> {
                // Every other kind treats the value as a List<ChildPermissionModel>. Generic casts
                // do not check the elements, so a wrong element type only fails later, when an
                // element is used.
                val data = value as List<Any?>?
                super.onSuccess(data)
                fragment.openMedicationForm(data as List<ChildPermissionModel>?)
            }
        }
    }
}
