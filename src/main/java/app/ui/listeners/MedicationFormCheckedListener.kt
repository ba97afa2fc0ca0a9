/*
 * Reacts to a check change on several screens. Kind chooses the screen, and target is cast to the
 * type that kind expects, so a mismatched target throws ClassCastException. Kinds 0 and 5 show a
 * field when checked and hide it when unchecked. Kind 1 enables a text view, kind 2 resets a poll
 * input, kind 3 refreshes reflection tags, and kind 4 forwards the change to a chip's listeners.
 * Any other kind shows a comment-status message on the upload screen.
 */
package app.ui.listeners

import android.widget.CompoundButton
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment
import au.com.dortelio.ui.reflections.addreflection.ReflectionActivity
import au.com.dortelio.ui.upload.UploadActivity
import au.com.dortelio.ui.view.CustomClickTextView
import au.com.dortelio.ui.view.postview.PostView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.H0
import com.google.android.material.chip.I0
import app.binding2.FormLayoutBinding
import app.binding2.SignatureFormBinding
import app.viewbinding.LanreZaHolder as BottleDetailHolder
import app.di.StringResources

class MedicationFormCheckedListener(
    private val kind: Int,
    private val target: Any
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // The values 0 and 8 are View.VISIBLE and View.GONE, so an unchecked field takes up no
        // layout space.
        val visibility = if (isChecked) 0 else 8
        if (kind == 0) {
            val offset = MedicationFormActivity.DEFAULT_OFFSET
            ((target as MedicationFormActivity).binding as FormLayoutBinding).editText7.visibility = visibility
            return
        }
        if (kind == 1) {
            ((target as BottleDetailHolder).view as CustomClickTextView).isEnabled = isChecked
            return
        }
        if (kind == 2) {
            // Any earlier validation error on the text field is cleared on both check and uncheck.
            val postView = target as PostView
            postView.binding.editText.error = null
            if (isChecked) {
                postView.binding.editText.requestFocus()
                // The radio group's listener is detached while its selection is cleared and then
                // reattached, so the clearing does not fire pollCheckListener.
                postView.binding.radioGroup.setOnCheckedChangeListener(null)
                postView.binding.radioGroup.clearCheck()
                postView.binding.radioGroup.setOnCheckedChangeListener(postView.pollCheckListener)
            } else {
                postView.binding.editText.clearFocus()
            }
            return
        }
        if (kind == 3) {
            val index = ReflectionActivity.DEFAULT_INDEX
            (target as ReflectionActivity).updateTagVisibility()
            return
        }
        if (kind == 4) {
            val chip = target as Chip
            val internalListener = chip.I0
            if (internalListener != null) {
                // The owning group's listener selects or deselects the chip (respecting
                // selectionRequired) and notifies the group only when the selection changed.
                internalListener.onCheckedChanged(chip, isChecked)
            }
            chip.H0?.onCheckedChanged(button, isChecked)
            return
        }
        if (kind == 5) {
            val fragment = target as MibeNoChildFragment
            (fragment.binding!! as SignatureFormBinding).addressInput.visibility = visibility
            fragment.refreshSectionVisibility()
            return
        }
        val value = UploadActivity.DEFAULT_INT
        val activity = target as UploadActivity
        // The message is the opposite of the switch state: checked reports that comments are
        // turned off, and unchecked reports that they are turned on.
        if (isChecked) {
            activity.showMessage(StringResources.comment_turned_off)
        } else {
            activity.showMessage(StringResources.comment_turned_on)
        }
    }
}
