/*
 * Passes the given API error, possibly null, with events to emitError.
 */
package app.lanreza

import app.error.ApiError
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel

suspend fun LanreZaViewModel.consumeStatus(it: ApiError?) {
    emitError(events, it)
}
