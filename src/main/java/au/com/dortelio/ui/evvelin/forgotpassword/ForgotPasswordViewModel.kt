package au.com.dortelio.ui.evvelin.forgotpassword

import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class ForgotPasswordViewModel(val client: StorefrontRepository):BaseViewModel() {

   val status=FlowUtils.createFlow<ResponseState<Boolean>>(0, 7, null)
    /**
     * Same flow instance as status; ForgotPasswordActivity observes it for toasts.
     */
    val statusFlow=status
}
