/*
 * Handles clicks on the injury detail fragment, with kind fixed at construction: 0 opens a 12-hour
 * date-and-time picker tied to the note input; anything else dismisses the confirmation dialog if
 * one exists.
 */
package app.injury

import android.view.View
import app.binding2.LargeFormBinding2
import app.dortelio.helper.AppHelper

class InjuryDetailClickListener(
    private val fragment: InjuryDetailFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) = when (kind) {
        0 -> {
            AppHelper.showDatePicker(
                fragment.requireBaseActivity(),
                (fragment.binding as LargeFormBinding2).noteInput,
                null,
                null,
                withTime = true,
                use24Hour = false,
                customTitle = null
            )
            Unit
        }
        else -> {
            fragment.confirmDialog?.dismiss()
            Unit
        }
    }
}
