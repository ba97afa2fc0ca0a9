/*
 * Reports a GraphError by emitting its message, or a fixed fallback when it is null, as the status
 * label.
 */
package app.login

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.login.LoginViewModel
import com.shopify.buy3.GraphError

internal suspend fun tokenErrorContinuation(model: LoginViewModel, error: GraphError) {
    model.status.emit(RequestOptions(label = error.message ?: "Unknown error"))
            }
