/*
 * Adds a suspend step to the reflections view model that sends a draft flag for a reflection
 * through repository.submitLike, with loading and outcome on the reflection flow.
 */
package app.reflections

import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel

import app.model.RequestOptions

// Shows loading, submits the change and reports the result with the reflection id.
suspend fun StaffReflectionsViewModel.updateDiscussion(
    centreId: String,
    centre: String,
    token: String,
    staffId: String,
    staffName: String,
    reflectionId: String,
    isDraft: Boolean
) {
    mutableReflection.emit(RequestOptions(true))
    // Arguments are positional, so their order must match submitLike's parameters.
    val result = repository.submitLike(
        centreId,
        staffId,
        token,
        centre,
        staffName,
        reflectionId,
        isDraft,
    )
    handleResult(mutableReflection, result, message = reflectionId)
}
