/*
 * Turns the result of a customerRecover mutation into one status emission. A payload with no
 * customer user errors gives a status with extra = true. A payload with errors gives a label from
 * the first error's message. A missing payload, or a null message, falls back to "Unknown error".
 */
package app.forgotpassword

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.forgotpassword.ForgotPasswordViewModel
import com.shopify.buy3.GraphResponse
import com.shopify.buy3.Storefront

class ForgotPasswordRecoverCoroutine(
    private val response: GraphResponse<Storefront.Mutation>,
    private val model: ForgotPasswordViewModel
) {
    suspend fun run() {
        if (response.data?.customerRecover != null) {
            response.data?.customerRecover?.let { customerRecover ->
                // Reset password successfully
                if (customerRecover.customerUserErrors.isNullOrEmpty()) {
                    model.status.emit(RequestOptions(extra = true))
                }

                // Cannot reset password
                else {
                    val errors = customerRecover.customerUserErrors
                    val error = errors.firstOrNull()
                    model.status.emit(RequestOptions(label = error?.message ?: "Unknown error"))
                }
            }
        } else {
            model.status.emit(RequestOptions(label = "Unknown error"))
        }
    }
}
