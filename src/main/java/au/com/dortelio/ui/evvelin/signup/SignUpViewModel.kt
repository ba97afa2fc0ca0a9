package au.com.dortelio.ui.evvelin.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import app.storefront.StorefrontRepository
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
     * SignUpActivity acts on SignUpSuccess, Loading and Failed from this flow and ignores other
     * values.
     */
    val _events: EventFlow<SignUpEvent> = FlowUtils.create(0, 7, null)
    val events: EventFlow<SignUpEvent> = _events
    /**
     * SignUpActivity shows each value from this flow as a toast.
     */
    val _messages: EventFlow<Any?> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<Any?> = _messages

}
