/*
 * Adds a suspend step to the reflections view model that submits a reflection by id through the
 * repository.
 */
package app.reflections

import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel

import app.model.RequestOptions

// Shows loading, submits the reflection and reports the result with its id.
suspend fun StaffReflectionsViewModel.updateReflection(
    centreId: String,
    centre: String,
    token: String,
    staffId: String,
    staffName: String,
    reflectionId: String
) {
    mutableReflection.emit(RequestOptions(true))
    val result = repository.submitReflection(
        centreId,
        staffId,
        token,
        centre,
        staffName,
        reflectionId,
    )
    // The outcome goes to mutableError, not to mutableReflection which received the loading state,
    // with reflectionId as the message.
    handleResult(mutableError, result, message = reflectionId)
}
