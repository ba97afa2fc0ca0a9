/*
 * Forwards a splash result to the view model's splashState through emitState.
 */
package app.splash

import au.com.dortelio.ui.splash.SplashViewModel
import state.DataState
import app.ui.emitState

suspend fun SplashViewModel.emitSplashResult(result: DataState) {
    emitState(splashState, result)
}
