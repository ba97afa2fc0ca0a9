/*
 * Exposes a Typeface as the value of a ValueState and is always cacheable.
 */
package font

import android.graphics.Typeface
import state.ValueState

internal class TypefaceHolder(typeface: Typeface) : ValueState {
    val typeface: Typeface = typeface
    override val value: Any
        get() = typeface
    val cacheable: Boolean = true
}
