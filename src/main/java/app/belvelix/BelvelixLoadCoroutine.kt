package app.belvelix

import app.error.ApiError
import au.com.dortelio.ui.immunisationrecord.BelvelixViewModel

// Hands each received value to the view model's event stream.
class BelvelixLoadCoroutine(model: BelvelixViewModel) : suspend (ApiError) -> Unit {

    val model: BelvelixViewModel = model
    override suspend fun invoke(result: ApiError) {
        // Every received value is emitted to the same events stream, with no filtering by kind.
        this.model.emitResult(model.events, result)
    }
}
