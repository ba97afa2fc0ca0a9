package au.com.dortelio.ui.evvelin.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import app.storefront.StorefrontRepository
import app.model.RequestOptions
import flow.EventFlow
import flow.FlowUtils
import app.bridge.MultiTargetHandler
import javax.inject.Inject
import app.ui.BaseViewModel

@HiltViewModel
class SignUpViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler
) : BaseViewModel() {
    /**
     * The sign-up request's state (RequestOptions: loading or error).
     */
    val _events: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val events: EventFlow<RequestOptions> = _events
    /**
     * The login after sign-up (RequestOptions: error, or true once the access token is stored).
     */
    val _messages: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<RequestOptions> = _messages

}
