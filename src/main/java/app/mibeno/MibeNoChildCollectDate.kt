/*
 * Hands the view model's mutableDate and the given observer to emitResult.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

suspend fun collectDate(
    vm: MibeNoChildViewModel,
    observer: ApiError
) {
    vm.emitResult(vm.mutableDate, observer)
}
