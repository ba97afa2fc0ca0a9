package app.melrario

import app.error.ApiError
import au.com.dortelio.ui.parentincidentreports.MelraRioReportsViewModel

// Hands each received value to the view model's event stream.
class MelraRioLoadCoroutine(model: MelraRioReportsViewModel) : suspend (ApiError) -> Unit {

    val model: MelraRioReportsViewModel = model
    override suspend fun invoke(result: ApiError) {
        // Every received value, error or not, is emitted unfiltered to the events stream.
        this.model.emitResult(model.events, result)
    }
}
