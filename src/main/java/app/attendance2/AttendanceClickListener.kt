/*
 * A click handler whose action is chosen by the kind passed at construction: 0 submits the PIN on
 * the fragment, 1 opens a non-cancelable signature dialog, 2 asks the home view model to load
 * tracks, and any other value opens a cancelable PIN dialog titled with the centre in/out string.
 * Both dialog branches build the view, create the dialog, wire its buttons to listeners that
 * receive the created dialog or binding, then store the dialog in fragment.alertDialog before
 * showing it, so other code on the fragment can reach and dismiss it.
 */
package app.attendance2

import android.app.AlertDialog
import app.home.loadTracks
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding.DialogBinding
import childdetail.DialogDismissListener
import childdetail.ViewClickListener
import app.di.StringResources
import app.publicmode.CheckedEnabledListener
import app.cybevik.MultiClickListener
import app.ui.click.UiUtils
import au.com.dortelio.ui.view.CustomCheckbox
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.CustomTextView
import au.com.dortelio.ui.view.SignatureView

class AttendanceClickListener(
    private val fragment: PinFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.submitPin()
            1 -> {
                val builder =
                    AlertDialog.Builder(fragment.requireBaseActivity())
                val rpDialogBinding =
                    DialogBinding.inflateRpDialog(LayoutInflater.from(fragment.requireBaseActivity()))
                // The outer dialog's content is itself a nested binding, which holds the signature
                // view, a cancel view that is hidden here and a checkbox.
                val mediaDialogBinding = rpDialogBinding.contentView as DialogBinding
                (mediaDialogBinding.contentView as SignatureView).setHint(StringResources.signature)
                (rpDialogBinding.confirmView as CustomClickTextView).isEnabled = false
                (mediaDialogBinding.cancelView as CustomClickTextView).setVisibility(View.GONE)
                val checkedListener = CheckedEnabledListener(rpDialogBinding, 1)
                (mediaDialogBinding.confirmView as CustomCheckbox).setOnCheckedChangeListener(checkedListener)
                // Not cancelable, so back presses and outside taps do not close it; it closes
                // through the buttons wired below.
                builder.setCancelable(false)
                builder.setView(rpDialogBinding.root as LinearLayout)
                // The dialog must exist before the listeners are built, because both the submit
                // and the dismiss listener take this instance.
                val dialog = builder.create()
                val submitListener = ViewClickListener(rpDialogBinding, fragment, dialog, 17)
                (rpDialogBinding.confirmView as CustomClickTextView).setOnClickListener(submitListener)
                val dismissListener = DialogDismissListener(dialog, 20)
                (rpDialogBinding.cancelView as CustomClickTextView).setOnClickListener(dismissListener)
                fragment.alertDialog = dialog
                dialog.show()
            }
            2 -> fragment.homeViewModel.loadTracks()
            else -> {
                val builder = AlertDialog.Builder(fragment.requireBaseActivity())
                val rogerPinDialogBinding =
                    DialogBinding.inflatePinDialog(fragment.layoutInflater)
                val center_in_out = fragment.getString(StringResources.centre_in_out)
                (rogerPinDialogBinding.titleView as CustomTextView).setText(center_in_out)
                builder.setCancelable(true)
                builder.setView(rogerPinDialogBinding.root as LinearLayout)
                val dialog = builder.create()
                UiUtils.adjustDialogWindow(dialog)
                // This listener gets the binding and the fragment but not the dialog; the
                // observer's default branch dismisses fragment.alertDialog when a check-in result
                // is "logged".
                val clickListener = MultiClickListener(10, rogerPinDialogBinding, fragment)
                (rogerPinDialogBinding.confirmView as CustomClickTextView).setOnClickListener(clickListener)
                val dismissListener = DialogDismissListener(dialog, 22)
                (rogerPinDialogBinding.cancelView as CustomClickTextView).setOnClickListener(dismissListener)
                fragment.alertDialog = dialog
                dialog.show()
            }
        }
    }
}
