/*
 * Casts each emitted item to ApiError and routes it through handleError to eventFlow; other types
 * throw.
 */
package ralbevan

import app.error.ApiError
import au.com.dortelio.ui.hazardlogs.add.ElteRexAddViewModel

suspend fun collectElteRexError(model: ElteRexAddViewModel, item: Any?) {
    (item as ApiError).let { apiError ->
        model.let {
            it.handleError(it.eventFlow, apiError)
        }
    }
}
