/*
 * Sends a GraphError's message, or the generic label when it is null, to the messages flow used by
 * login.
 */
package app.signup.work

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel
import com.shopify.buy3.GraphError

suspend fun SignUpViewModel.ReportLoginError(item: GraphError) =
    _messages.emit(RequestOptions(label = item.message ?: "Unknown error"))
