/*
 * Emits a status with enabled set, then asks the model's client to create a customer access token
 * from the given credentials.
 */
package app.login

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.login.LoginViewModel

internal suspend fun loginWithCredentialsContinuation(model: LoginViewModel, username: String, password: String) {
    model.status.emit(RequestOptions(enabled = true))
    model.client.createCustomerAccessToken(username, password, LoginCallback(model, 2), LoginCallback(model, 3))
}
