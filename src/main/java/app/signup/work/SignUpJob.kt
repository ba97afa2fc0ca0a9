package app.signup.work

import app.model.RequestOptions
import au.com.dortelio.ui.evvelin.signup.SignUpViewModel

suspend fun SignUpViewModel.SignUpJob(
    email: String,
    password: String,
    firstName: String,
    lastName: String
) {
    // Loading is shown before the request is made. The callbacks receive this view model and
    // handle the outcome.
    eventFlow.emit(RequestOptions(isShowLoading = true))
    val callback = SignUpResultCallback(
        0,
        this,
        lastName,
        firstName,
    )
    val errorCallback = SignUpErrorCallback(
        this,
        0,
    )
    apiClient.signUp(
        email = email,
        password = password,
        firstName = firstName,
        lastName = lastName,
        resultCallback = callback,
        errorCallback = errorCallback
    )
}
