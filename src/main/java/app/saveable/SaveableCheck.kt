/*
 * Answers true when a value's runtime type is one a Bundle can hold and false otherwise; the
 * result is typed Any so the class fits an (Any) -> Any function.
 */
package app.saveable

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

/** Tells whether a value can be written into a saved-state Bundle ([INSTANCE] is the check). */
class SaveableCheck private constructor() : (Any) -> Any {
    /**
     * Array<*> matches any object array whatever its elements; an IntArray gives true, a plain
     * Any() gives false.
     */
    override fun invoke(value: Any): Any = when (value) {
        is String, is CharSequence, is Boolean, is Byte, is Char, is Short, is Int, is Long, is Float, is Double,
        is Parcelable, is Serializable, is Bundle, is Binder, is Size, is SizeF, is SparseArray<*> -> true
        is BooleanArray, is ByteArray, is CharArray, is ShortArray, is IntArray, is LongArray, is FloatArray,
        is DoubleArray, is Array<*> -> true
        else -> false
    }

    companion object {
        @JvmField
        val INSTANCE = SaveableCheck()
    }
}
