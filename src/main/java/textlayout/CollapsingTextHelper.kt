package textlayout

import android.graphics.Typeface

/** The collapsing title text's typeface, re-laid out when it changes. */
class CollapsingTextHelper {
    @JvmField var collapsedTypeface: Typeface? = null
    @JvmField var layoutPasses: Int = 0

    /** Takes [typeface] as the collapsed typeface; true when it changed. */
    fun applyCollapsedTypeface(typeface: Typeface): Boolean {
        if (collapsedTypeface == typeface) return false
        collapsedTypeface = typeface
        return true
    }

    fun recalculate(force: Boolean) {
        layoutPasses++
    }
}
