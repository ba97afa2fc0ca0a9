package forgotpassword

import app.di.StringResources
import app.ui.BaseViewModelObserver

/**
 * The forgot-password request's state: loading and errors as every screen shows them; once the
 * request is sent, the "sent" message.
 */
class ForgotPasswordObserver(private val fragment: ForgotPasswordFragment) : BaseViewModelObserver(fragment) {

    override fun onSuccess(extra: Any?) {
        super.onSuccess(extra)
        fragment.showMessage(StringResources.msg_send_forgot_password_success)
    }
}
