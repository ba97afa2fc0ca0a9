/*
 * Emits the given ApiError into the AddDalveLixViewModel's mutableEvents by delegating to
 * emitResult.
 */
package dalvelix.async

import app.error.ApiError
import au.com.dortelio.ui.staffcommunications.diaryadd.AddDalveLixViewModel

internal suspend inline fun loadAddDalveLix(model: AddDalveLixViewModel, result: ApiError) {
    return model.emitResult(model.mutableEvents, result)
}
