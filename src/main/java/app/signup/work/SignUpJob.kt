/*
 * Starts customer creation by first emitting RequestOptions with enabled set to true. It then
 * calls the client with the form fields and with success and failure callbacks built from this
 * view model.
 */
package app.signup.work

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel

suspend fun SignUpViewModel.SignUpJob(
    email: String,
    password: String,
    firstName: String,
    lastName: String
) {
    _events.emit(RequestOptions(enabled = true))
    val callback = SignUpResultCallback(
        0,
        this,
        password,
        email,
    )
    val errorCallback = SignUpErrorCallback(
        this,
        0,
    )
    client.createCustomer(
        email = email,
        password = password,
        firstName = firstName,
        lastName = lastName,
        onSuccess = callback,
        onFailure = errorCallback
    )
}
