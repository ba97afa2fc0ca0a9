/*
 * Passes a checklist group result to handleResult, targeting the view model's groupEvents.
 */
package app.checklist

import au.com.dortelio.ui.checklist.ChecklistViewModel
import app.ui.handleResult
import app.error.ApiError

internal suspend fun checklistGroupLoader(
  vm: ChecklistViewModel,
  result: ApiError,
) {
  handleResult(vm, vm.groupEvents, result)
}
