/*
 * Dialog button handler for the alert that WelteRexObserver shows after a successful submit. The
 * constructor's kind picks the button's role. Kind 0 dismisses the dialog and resets the whole
 * form so another entry can be made. Any other kind reports success, dismisses, and closes the
 * activity.
 */
package app.welterex

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.CheckBox
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import app.di.StringResources

class WelteRexDialogListener(
    private val activity: WelteRexActivity,
    private val kind: Int,
) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored. The behaviour depends only on the kind fixed at construction.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // This is the positive button ("add for another child"). It returns spinners to their
            // first item, clears the text inputs and unchecks the two options.
            0 -> {
                dialog?.dismiss()
                activity.binding.sortSpinner.setSelection(0)
                activity.binding.minAgeInput.setText("")
                activity.binding.optionSeven.isChecked = false
                activity.binding.maxPriceInput.setText("")
                activity.binding.maxAgeInput.setText("")
                activity.binding.optionEight.isChecked = false
                activity.binding.categorySpinner.setSelection(0)
                activity.binding.minPriceInput.setText("")
                // Each child of rowThree is cast to ViewGroup, so every row must be a container.
                // The observer adds ConstraintLayout rows. Only direct CheckBox children of each
                // row are unchecked.
                for (i in 0 until activity.binding.rowThree.childCount) {
                    val rowSpecial = (activity.binding.rowThree.getChildAt(i) as ViewGroup)
                    for (index in 0 until rowSpecial.childCount) {
                        val view = rowSpecial.getChildAt(index)
                        if (view is CheckBox) {
                            view.isChecked = false
                        }
                    }
                }
            }

            else -> {
                // The message is shown before finish(), while the activity is still active.
                activity.showMessage(StringResources.msg_add_re_enrolment_success)
                dialog?.dismiss()
                activity.finish()
            }
        }
    }
}
