/*
 * Passes a checklist entity result to handleResult, targeting the view model's entityState.
 */
package app.checklist

import au.com.dortelio.ui.checklist.ChecklistViewModel
import app.ui.handleResult
import app.error.ApiError

internal suspend fun checklistEntityLoader(
  vm: ChecklistViewModel,
  result: ApiError,
) {
  handleResult(vm, vm.entityState, result)
}
