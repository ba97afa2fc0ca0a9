/*
 * Passes the given API error, possibly null, with uiEvents to emitError.
 */
package app.lanreza

import app.error.ApiError
import au.com.dortelio.ui.bottlesdetail.LanreZaViewModel

suspend fun LanreZaViewModel.consumeResult(it: ApiError?) {
    emitError(uiEvents, it)
}
