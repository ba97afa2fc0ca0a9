/*
 * Reports a GraphQL error to the view model's message flow as a RequestOptions label, and uses
 * "Unknown error" when the error has no message.
 */
package app.welcome

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel
import com.shopify.buy3.GraphError
import kotlinx.coroutines.CoroutineScope

class CustomerErrorSuspend(
    val viewModel: WelcomeEvvelinViewModel,
    val error: GraphError
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._messages.emit(
            RequestOptions(
                label = error.message ?: "Unknown error"
            )
        )
    }
}
