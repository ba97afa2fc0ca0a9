/*
 * Requests the user's check-in status for the current centre and publishes the outcome on
 * mutableCheckInState as RequestOptions. One emission is made before the request and one after it,
 * chosen by the type of result runSafely returns.
 */
package app.centre.checkin

import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.json.ApiException
import app.model.RequestOptions
import app.dortelio.helper.AppHelper
import app.remote.ThreeValueMerger
import au.com.dortelio.entity.BaseEntity
import au.com.dortelio.ui.centercheckin.CentreCheckInViewModel

suspend fun CentreCheckInViewModel.submitCheckIn() {
    mutableCheckInState.emit(
        RequestOptions(
            enabled = true,
        )
    )
    val userId = AppHelper.prefs?.getString("pref_user_id", "") ?: ""
    val userToken = AppHelper.prefs?.getString("pref_user_tkn", "") ?: ""
    val centreId = AppHelper.prefs?.getString("pref_centre_id", "") ?: ""
    // The merge runs inside runSafely and its outcome is matched by type below; the credentials
    // fall back to empty strings when missing.
    val result = centreRepository.handler.runSafely {
ThreeValueMerger(centreRepository.handler,
            userId,
            userToken,
            centreId).merge()
}
    when (result) {
        is ApiPayloadError -> {
            // Only a payload whose result is exactly "checked_in" counts as checked in; a null
            // payload or any other value gives false.
            mutableCheckInState.emit(
                RequestOptions(
                    extra = CentreCheckInResult(
                        (result.payload as BaseEntity?)?.result == "checked_in",
                        false
                    )
                )
            )
        }

        is DefaultApiError -> {
            mutableCheckInState.emit(
                RequestOptions(
                    enabled = true,
                )
            )
        }

        is ApiMessageError -> {
            // The error's code and message travel in the count and label fields.
            mutableCheckInState.emit(
                RequestOptions(
                    count = result.code,
                    label = result.message
                )
            )
        }

        else -> {
            // Any other result type ends the coroutine with an exception instead of an emission.
            throw ApiException(15)
        }
    }
}
