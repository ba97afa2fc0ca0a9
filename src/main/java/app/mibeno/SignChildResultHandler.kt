/*
 * Forwards a sign-in or sign-out API result to the view model, which emits it through its
 * mutableSigned flow.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

class SignChildResultHandler(private val viewModel: MibeNoChildViewModel) {

    suspend fun handle(result: ApiError) {
        viewModel.emitResult(viewModel.mutableSigned, result)
    }
}
