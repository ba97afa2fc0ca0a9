/*
 * Passes an ApiError result into the reflections flow by way of handleResult.
 */
package app.reflections

import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel

import app.error.ApiError

suspend fun StaffReflectionsViewModel.reflectionSubmit(result: ApiError) {
    handleResult(mutableReflections, result)
}
