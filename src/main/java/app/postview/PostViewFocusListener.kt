package app.postview

import android.view.View
import au.com.dortelio.ui.view.postview.PostView
import pm.ClearTextEndIconDelegate
import pm.DropdownMenuEndIconDelegate

class PostViewFocusListener(private val kind: Int, private val target: Any): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // target's type follows kind: 0 is PostView, 1 is ClearTextEndIconDelegate, otherwise
        // DropdownMenuEndIconDelegate. A mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                target as PostView
                if (hasFocus) {
                    target.binding.radioButton.setChecked(true, true)
                }
            }
            1 -> {
                target as ClearTextEndIconDelegate
                target.animateIcon(target.shouldBeVisible())
            }
            else -> {
                target as DropdownMenuEndIconDelegate
                target.editTextHasFocus = hasFocus
                target.refreshIconState()
                // Gaining focus stops here; only losing focus runs setEndIconChecked(false) and
                // clears dropdownPopupDirty.
                if (hasFocus) return
                target.setEndIconChecked(false)
                target.dropdownPopupDirty = false
            }
        }
    }
}
