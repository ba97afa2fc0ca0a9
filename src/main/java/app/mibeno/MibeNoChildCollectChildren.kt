/*
 * Hands the view model's mutableChildren and the given observer to emitResult.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

suspend fun collectChildren(
    vm: MibeNoChildViewModel,
    observer: ApiError
) {
    vm.emitResult(vm.mutableChildren, observer)
}
