package au.com.dortelio.ui.evvelin.login

import app.bridge.MultiTargetHandler
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class LoginViewModel(
    val client: StorefrontRepository,
    val productRepository: MultiTargetHandler
) : BaseViewModel() {
    val status = FlowUtils.createFlow<ResponseState<Boolean>>(0, 7, null)
    /**
     * Same flow instance as status; LoginActivity navigates only on Success with a true payload.
     */
    val statusFlow = status


}
