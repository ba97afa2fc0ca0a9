/*
 * Extension on WelteRexViewModel that hands the error to handleResult with state.
 */
package app.welterex

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.reenrolments.add.WelteRexViewModel

suspend fun WelteRexViewModel.loadWelteRex(err: ApiError)  {
    handleResult(state, err)
}
