/*
 * Hands error and the view model's resultsInternal to emitResult, suspending until that call
 * returns.
 */
package app.fragment.person

import app.error.ApiError
import app.ui.emitResult
import au.com.dortelio.ui.responsiveperson.ResponsiveViewModel

suspend fun loadSecondary(receiver: ResponsiveViewModel, error: ApiError) {
    receiver.emitResult(receiver.resultsInternal, error)
}
