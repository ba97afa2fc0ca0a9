package app.welterex

import app.error.ApiError
import app.ui.handleResult
import au.com.dortelio.ui.reenrolments.add.WelteRexViewModel

/**
 * Routes the error into errors (the submit result).
 */
suspend fun WelteRexViewModel.submitWelteRex(err : ApiError) {

   handleResult(errors, err)
}
