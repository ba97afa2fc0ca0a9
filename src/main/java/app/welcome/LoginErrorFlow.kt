/*
 * Emits the GraphError's message, or "Unknown error" when it is null, on the view model's messages
 * flow.
 */
package app.welcome

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphError

suspend fun WelcomeEvvelinViewModel.loginErrorFlow(graphError: GraphError) {
    _messages.emit(
        RequestOptions(
            label = graphError.message ?: "Unknown error"
        )
    )
}
