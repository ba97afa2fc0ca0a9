/*
 * Passes an ApiError result into the comments flow by way of handleResult.
 */
package app.reflections

import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel

import app.error.ApiError

suspend fun StaffReflectionsViewModel.reflectionResult(result: ApiError) {
    handleResult(mutableComments, result)
}
