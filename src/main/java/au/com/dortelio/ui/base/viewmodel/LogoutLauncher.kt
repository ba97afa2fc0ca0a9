package au.com.dortelio.ui.base.viewmodel

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.error.DefaultApiError
import app.sync.LogoutCoroutine
import app.track.LogoutHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Signs the current user out: the device is removed on the server, then the whole local session
 * is cleared (LogoutCoroutine with no user id). The outcome reaches logoutState through
 * LogoutHandler; the loading step is not passed on, because BaseActivity leaves the screen on any
 * value of logoutState, which would end this view model's scope before the session is cleared.
 */
fun LogoutViewModel.logout() {
    val centreId = AppUtils.getCentreId()
    val userId = AppUtils.getUserId()
    val token = AppUtils.getUserToken()
    flow<Any?> { LogoutCoroutine(null, logoutManager, centreId, userId, token).invoke(this) }
        .flowOn(Dispatchers.IO)
        .filter { it !is DefaultApiError }
        .onEach { LogoutHandler(this, it as ApiError) }
        .launchIn(viewModelScope)
}
