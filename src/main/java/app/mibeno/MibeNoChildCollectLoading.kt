/*
 * Hands the view model's mutableLoading and the given observer to emitResult.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

suspend fun collectLoading(
    vm: MibeNoChildViewModel,
    observer: ApiError
) {
    vm.emitResult(vm.mutableLoading, observer)
}
