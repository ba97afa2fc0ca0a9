/*
 * Extension on WelteRexViewModel that passes the error to handleResult with events.
 */
package app.welterex

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.reenrolments.add.WelteRexViewModel

suspend fun WelteRexViewModel.saveWelteRex( err: ApiError) {
    handleResult(events, err)
}
