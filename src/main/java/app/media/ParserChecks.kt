/*
 * Throws a malformed-container ParserException whenever a checked condition is false, stopping the
 * parse.
 */
package app.media

import androidx.media3.common.ParserException

/** Checks of parsed media data. */
object ParserChecks {
    @JvmStatic
    fun checkInput(message: String, expression: Boolean) {
        if (!expression) throw ParserException.createForMalformedContainer(message, null)
    }
}
