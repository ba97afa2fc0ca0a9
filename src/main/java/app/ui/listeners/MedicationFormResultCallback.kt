/*
 * Observes medication form results. The base observer's onSuccess always runs first, and then kind
 * decides the follow-up. Kind 0 expects a list of strings: a non-empty list fills spinner2 and
 * tints its background with the primary colour, while a null or empty list leaves the spinner
 * unchanged. Other kinds expect a Boolean result.
 */
package app.ui.listeners

import android.widget.ArrayAdapter
import au.com.dortelio.ui.medicationform.MedicationFormActivity
import app.ui.BaseViewModelObserver
import app.binding2.FormLayoutBinding
import app.di.ColorRes
import app.di.LayoutRes
import app.di.StringResources
import app.ui.click.UiUtils

class MedicationFormResultCallback(
    private val activity: MedicationFormActivity,
    private val kind: Int
) : BaseViewModelObserver(activity) {
    override fun onSuccess(result: Any?) {
        if (kind == 0) {
            super.onSuccess(result as List<String>?)
            if (result != null && result.isNotEmpty()) {
                val offset = MedicationFormActivity.DEFAULT_OFFSET
                val adapter = ArrayAdapter(activity, LayoutRes.item_spn_reflection, result)
                (activity.binding as FormLayoutBinding).spinner2.adapter = adapter
                val background = (activity.binding as FormLayoutBinding).spinner2.background
                UiUtils.tintDrawable(background, activity.getColor(ColorRes.colorPrimary))
            }
            return
        }
        super.onSuccess(result as Boolean?)
        // Only an exact true counts as success and closes the activity, so false and null both
        // show the failure message.
        if (result == true) {
            activity.showMessage(StringResources.success)
            activity.finish()
        } else {
            activity.showMessage(StringResources.err_update_password_fail)
        }
    }
}
