package app.feedback2

import app.error.ApiError
import au.com.dortelio.ui.feedback.FeedbackViewModel

public class FeedbackLoader(
    public val model: FeedbackViewModel,
) : suspend (ApiError) -> Unit {
    // Hands each emitted value to the view model together with its state flow.
    override suspend fun invoke(error: ApiError) {
        // The error is always reported against this model's own state holder.
        model.handleError(model.state, error)
    }
}
