/*
 * Emits the given ApiError into the AddDalveLixViewModel's mutableState by delegating to
 * emitResult.
 */
package dalvelix.async

import app.error.ApiError
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel

internal suspend inline fun refreshAddDalveLix(model: AddDalveLixViewModel, result: ApiError) {
    return model.emitResult(model.mutableState, result)
}
