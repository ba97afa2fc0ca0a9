package utils

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/** A filter that tints a drawable with this colour (SRC_ATOP, keeping the drawable's shape). */
fun Int.toColorFilter(): ColorFilter = PorterDuffColorFilter(this, PorterDuff.Mode.SRC_ATOP)
