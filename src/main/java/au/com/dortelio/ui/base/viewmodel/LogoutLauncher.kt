package au.com.dortelio.ui.base.viewmodel

import androidx.lifecycle.viewModelScope
import app.dortelio.helper.AppUtils
import app.error.ApiError
import app.sync.LogoutCoroutine
import app.track.LogoutHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Signs the current user out: the device is removed on the server, then the whole local session
 * is cleared (LogoutCoroutine with no user id). Each step reaches logoutState through
 * LogoutHandler.
 */
fun LogoutViewModel.logout() {
    val centreId = AppUtils.getCentreId()
    val userId = AppUtils.getUserId()
    val token = AppUtils.getUserToken()
    flow<Any?> { LogoutCoroutine(null, logoutManager, centreId, userId, token).invoke(this) }
        .flowOn(Dispatchers.IO)
        .onEach { LogoutHandler(this, it as ApiError) }
        .launchIn(viewModelScope)
}
