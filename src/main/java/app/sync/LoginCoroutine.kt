/*
 * Logs a user in, or accepts an already loaded user, then stores the account and registers its
 * push subscription. A supplied userEntity skips the login call. Otherwise the credentials are
 * sent, and any non-payload reply ends the flow with its error. The resulting user must report
 * "logged_in" and have an email different from the one saved in preferences before it is written
 * through UserEntityWriteCoroutine, mapped and emitted.
 */
package app.sync

import au.com.dortelio.R
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.dortelio.helper.AppHelper
import app.media.upload.ApiClient
import com.onesignal.OneSignal
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.measurement.i4_2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class LoginCoroutine(
    private val userEntity: UserEntity?,
    private val api: i4_2,
    private val email: String?,
    private val password: String?,
    private val token: String?
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(DefaultApiError())

        val model = userEntity ?: run {
            // A null email or password is sent as an empty string; the token is passed as given.
            val res = (api.M as ApiClient).login(email.orEmpty(), password.orEmpty(), token)
            if (res !is ApiPayloadError) {
                // api error
                collector.emit(ApiMessageError(res.code, res.message))
                return
            }
            // success
            res.payload as UserEntity?
        }
        if (model != null && model.result == "logged_in") {
            // check uniq email
            val holdEmail = AppHelper.prefs?.getString("pref_email", "").orEmpty()
            if (holdEmail == model.email) {
                // duplicate email
                collector.emit(ApiMessageError(2, null, R.string.account_already_added))
            } else {
                model.password = password
                // A null result from the write means it succeeded. Any other value is reported
                // with the same account_already_added message used for a duplicate email.
                when (coroutineScope { UserEntityWriteCoroutine(model, api).run() }) {
                    // no insert db error
                    null -> {
                        // write to model
                        val userModel = EntityMapper.entity(model)

                        // push subscription id
                        val ud = OneSignal.User.pushSubscription.id

                        // The push id is saved and sent to the server only when it is non-empty.
                        // This happens before the user is emitted, so the collector waits for
                        // registerPushId.
                        if (ud.isNotEmpty()) {
                            // write to pref
                            AppHelper.putStringPref("pref_one_signal_user_ud", ud)
                            // save to server
                            (api.M as ApiClient).registerPushId(userModel.userId, userModel.centreId, userModel.token, ud)
                        }

                        // return result
                        collector.emit(ApiPayloadError(userModel))
                    }

                    // error
                    else -> collector.emit(ApiMessageError(2, null, R.string.account_already_added))
                }
            }
        } else collector.emit(ApiMessageError(2, null, R.string.err_login_fails))
    }
}
