/*
 * Sends a password or PIN change for the signed-in user and reports how it went. In one coroutine,
 * events first gets a loading state. The request body is then built from stored preferences and
 * sent through the repository's handler inside runSafely, and the outcome goes out through
 * emitResult.
 */
package au.com.dortelio.ui.resetpassword

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppHelper
import app.error.ApiPayloadError
import app.remote.JsonCallStepTwo
import au.com.dortelio.entity.BaseEntity
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import password.PasswordUpdateResult
import state.UiState

/**
 * Changes the signed-in user's password (isResetPassword) or PIN to value (users/update) and
 * reports a PasswordUpdateResult through events.
 */
fun ResetPasswordViewModel.resetPassword(value: String, isResetPassword: Boolean) {
    viewModelScope.launch {
        events.emit(UiState(true))
        val user = JsonObject().apply {
            addProperty("Id", AppHelper.prefs?.getString("pref_user_id", "").orEmpty())
            addProperty("Token", AppHelper.prefs?.getString("pref_user_tkn", "").orEmpty())
            addProperty("CentreId", AppHelper.prefs?.getString("pref_centre_id", "").orEmpty())
            // The same value goes under either key, so one request serves both a password change
            // and a PIN change.
            addProperty(if (isResetPassword) "Password" else "Pin", value)
        }
        val body = JsonObject().apply { add("user", user) }
        val handler = repository.api.api
        val result = handler.runSafely { handler.JsonCallStepTwo(body) }
        emitResult(
            events,
            if (result is ApiPayloadError) {
                // A null payload or a null result becomes an empty string, which
                // PasswordUpdateResult gets together with the flag saying which field was changed.
                ApiPayloadError(PasswordUpdateResult((result.payload as BaseEntity?)?.result.orEmpty(), isResetPassword))
            } else result
        )
    }
}
