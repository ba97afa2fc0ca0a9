/*
 * Sends a GraphError's message, or the generic label when it is null, to the events flow used by
 * customer creation.
 */
package app.signup.work

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel
import com.shopify.buy3.GraphError

suspend fun SignUpViewModel.ReportSignUpError(item: GraphError) =
    _events.emit(RequestOptions(label = item.message ?: "Unknown error"))
