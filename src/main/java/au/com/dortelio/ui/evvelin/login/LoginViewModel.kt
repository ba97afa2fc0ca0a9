package au.com.dortelio.ui.evvelin.login

import app.bridge.MultiTargetHandler
import app.model.RequestOptions
import flow.FlowUtils
import app.storefront.StorefrontRepository
import app.ui.BaseViewModel

class LoginViewModel(
    val client: StorefrontRepository,
    val productRepository: MultiTargetHandler
) : BaseViewModel() {
    val status = FlowUtils.createFlow<RequestOptions>(0, 7, null)
    /**
     * Same flow instance as status; LoginActivity navigates only on a true result.
     */
    val statusFlow = status


}
