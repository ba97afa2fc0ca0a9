/*
 * Routes a checked-state change to the activity's toggleQuestion, passing the stored label; the
 * new isChecked value is not forwarded.
 */
package app.welterex

import android.widget.CompoundButton
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity
import au.com.dortelio.ui.view.CustomCheckbox

class WelteRexCheckedChangeListener(
    val activity: WelteRexActivity,
    val label: String,
    val kind: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // The cast throws if the button is null or is not a CustomCheckbox.
        activity.toggleQuestion(button as CustomCheckbox, label)
    }
}
