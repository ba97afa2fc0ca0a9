/*
 * Hands the view model's mutableError and the given observer to emitResult.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

suspend fun collectError(
    vm: MibeNoChildViewModel,
    observer: ApiError
) {
    vm.emitResult(vm.mutableError, observer)
}
