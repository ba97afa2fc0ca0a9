package app.postview

import android.view.View
import au.com.dortelio.ui.view.postview.PostView
import pm.c_2
import pm.h_2

class PostViewFocusListener(private val kind: Int, private val target: Any): View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // target's type follows kind: 0 is PostView, 1 is c_2, otherwise h_2. A mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                target as PostView
                if (hasFocus) {
                    target.binding.radioButton.setChecked(true, true)
                }
            }
            1 -> {
                target as c_2
                target.t(target.u())
            }
            else -> {
                target as h_2
                target.l = hasFocus
                target.q()
                // Gaining focus stops here; only losing focus runs t(false) and clears m.
                if (hasFocus) return
                target.t(false)
                target.m = false
            }
        }
    }
}
