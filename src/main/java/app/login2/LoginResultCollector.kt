/*
 * Turns each login API result into a LoginUiState emitted on the view model's loginState: message
 * errors carry the message, and payload errors carry both the message and the payload.
 */
package app.login2

import app.model.LoginUiState
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.ApiSuccess
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.ui.login.LoginViewModel

class LoginResultCollector(
    private val model: LoginViewModel,
    private val user: UserModel?
) : suspend (ApiError) -> Unit {

    override suspend fun invoke(result: ApiError) {
        when (result) {
            is ApiMessageError -> {
                model.loginState.emit(LoginUiState(message = result.message))
            }
            is ApiPayloadError -> {
                model.loginState.emit(
                    LoginUiState(
                        message = result.message,
                        payload = result.payload
                    )
                )
            }
            is ApiSuccess -> {
                // The user comes from the constructor, not from the result, so success reports
                // whatever user this collector was built with, possibly null.
                model.loginState.emit(LoginUiState(user = user))
            }
        }
    }
}
