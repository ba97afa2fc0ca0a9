package au.com.dortelio.ui.evvelin.welcome

import dagger.hilt.android.lifecycle.HiltViewModel
import app.storefront.StorefrontRepository
import app.model.RequestOptions
import flow.EventFlow
import flow.FlowUtils
import app.bridge.MultiTargetHandler
import javax.inject.Inject
import app.sync.ParentRepository
import app.sync.ReportRepository2
import app.ui.BaseViewModel

@HiltViewModel
class WelcomeEvvelinViewModel @Inject constructor(
    val client: StorefrontRepository,
    val repository: MultiTargetHandler,
    val sessionStore: ParentRepository,
    val preferences: ReportRepository2
) : BaseViewModel() {
    /**
     * The automatic login's state (RequestOptions): an error makes WelcomeEvvelinActivity show the
     * login-failed dialog, and a result opens the customer's account.
     */
    val _messages: EventFlow<RequestOptions> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<RequestOptions> = _messages
}
