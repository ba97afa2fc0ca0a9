/*
 * Holds a StorefrontRepository and one RequestOptions status flow under two names that are the
 * same object; ForgotPasswordActivity observes statusFlow.
 */
package au.com.dortelio.ui.evvelin.forgotpassword

import app.model.RequestOptions
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class ForgotPasswordViewModel(val client: StorefrontRepository):BaseViewModel() {

   val status=FlowUtils.createFlow<RequestOptions>(0, 7, null)
    val statusFlow=status
}
