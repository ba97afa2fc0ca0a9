package font

import android.graphics.Typeface

/** Makes the platform's default typeface for a weight and style. */
interface ModelHolder {
    fun createDefault(fontWeight: FontWeight, fontStyle: Int): Typeface
}
