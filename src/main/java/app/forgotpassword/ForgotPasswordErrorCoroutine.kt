/*
 * Emits a status whose label is the Shopify GraphQL error's message, or "Unknown error" when that
 * message is null.
 */
package app.forgotpassword

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel
import com.shopify.buy3.GraphError

class ForgotPasswordErrorCoroutine(
    private val model: ForgotPasswordViewModel,
    private val error: GraphError
) {
    suspend fun run() {
        model.status.emit(RequestOptions(label = error.message ?: "Unknown error"))
    }
}
