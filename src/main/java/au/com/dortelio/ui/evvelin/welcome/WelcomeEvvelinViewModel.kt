package au.com.dortelio.ui.evvelin.welcome

import dagger.hilt.android.lifecycle.HiltViewModel
import app.storefront.StorefrontRepository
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
     * Any emission makes WelcomeEvvelinActivity show the login-failed dialog, and the emitted value
     * itself is never read.
     */
    val _messages: EventFlow<Any> = FlowUtils.create(0, 7, null)
    val messages: EventFlow<Any> = _messages
}
