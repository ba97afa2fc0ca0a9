/*
 * Casts each emitted item to ApiError and routes it through handleError to submitChannel; other
 * types throw.
 */
package quasadex

import app.error.ApiError
import au.com.dortelio.ui.quasadex.QuasaDexViewModel

suspend fun collectQuasaDexData(
    model: QuasaDexViewModel,
    item: Any?,
) {
    (item as ApiError).let { apiError ->
        model.let {
            it.handleError(it.submitChannel, apiError)
        }
    }
}
