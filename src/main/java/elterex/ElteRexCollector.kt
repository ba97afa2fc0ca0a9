/*
 * Forwards each received value to sendError with the model's eventFlow; the cast throws
 * ClassCastException for null or any value that is not an ApiError.
 */
package elterex

import app.error.ApiError
import au.com.dortelio.ui.hazardlogs.details.ElteRexDetailsViewModel

class ElteRexCollector(
    private val model: ElteRexDetailsViewModel
) : suspend (Any?) -> Unit {
    override suspend fun invoke(error: Any?) {
        model.sendError(model.eventFlow, error as ApiError)
    }
}
