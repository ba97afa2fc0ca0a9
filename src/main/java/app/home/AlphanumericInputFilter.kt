/*
 * Text input filter that keeps inserted text only if every character is an ASCII letter, digit or
 * space, and otherwise drops all of it.
 */
package app.home

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class AlphanumericInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // only allow letters, digits and spaces
        val ps =
            Pattern.compile("[a-zA-Z \\d]+")
        val ms = ps.matcher(source.toString())
        if (ms.matches()) return source.toString()
        // Returning empty text rejects the chunk, and an empty source such as a deletion also ends
        // up here.
        return ""
    }
}
