/*
 * Hands the view model's mutableMessage and the given observer to emitResult.
 */
package app.mibeno

import app.error.ApiError
import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildViewModel

suspend fun collectMessage(
    vm: MibeNoChildViewModel,
    observer: ApiError
) {
    vm.emitResult(vm.mutableMessage, observer)
}
