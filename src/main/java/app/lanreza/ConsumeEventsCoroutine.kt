/*
 * Passes the given API error, possibly null, with effects to emitError.
 */
package app.lanreza

import app.error.ApiError
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel

suspend fun LanreZaViewModel.consumeEvents(it: ApiError?) {
    emitError(effects, it)
}
