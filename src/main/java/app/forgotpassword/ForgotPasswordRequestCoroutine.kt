/*
 * Emits a status with enabled = true, then builds a Storefront mutation from the email and passes
 * it to the client with two ForgotPasswordCallback instances; emitting first puts the status out
 * before any reply can arrive.
 */
package app.forgotpassword

import app.model.RequestOptions
import app.storefront.ProductQuery
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel
import com.shopify.buy3.Storefront

class ForgotPasswordRequestCoroutine(
    private val model: ForgotPasswordViewModel,
    private val email: String
) {
    suspend fun run() {
        model.status.emit(RequestOptions(enabled = true))
        val query = ProductQuery(email)
        val mutation = Storefront.mutation(query)
        // Mode 0 handles the response and mode 1 handles errors.
        val error = ForgotPasswordCallback(model, 0)
        val callback = ForgotPasswordCallback(model, 1)
        model.client.mutate(mutation, error, callback)
    }
}
