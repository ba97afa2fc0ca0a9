package typefaces

import android.graphics.Typeface

/** Told when a typeface has been loaded and applied. */
interface TypefaceCallback {
    fun onTypefaceApplied(typeface: Typeface)
}
