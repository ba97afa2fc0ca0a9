package welterex

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import au.com.dortelio.ui.reenrolments.add.WelteRexActivity

/**
 * Watches the re-enrolment form's date fields: kind 0 the child's date of birth (the school year
 * choice follows it), any other kind the last day (its clear button shows while it holds a date).
 */
class WelteRexTextWatcher(private val activity: WelteRexActivity, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> activity.updateLastDayVisibility()
            else -> activity.binding.iconView.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
}
