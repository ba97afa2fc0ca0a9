package insets

import android.view.View
import androidx.core.view.WindowInsetsCompat

/** Applies window insets to a view and gives the insets to pass on. */
interface InsetsListener {
    fun onApplyInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat
}
