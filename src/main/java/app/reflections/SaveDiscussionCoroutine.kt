/*
 * Adds a suspend step to the reflections view model that sends a discussion through the repository
 * and feeds the likes flow.
 */
package app.reflections

import au.com.dortelio.ui.reflections.staffreflections.StaffReflectionsViewModel

import app.model.RequestOptions

// Shows loading, posts the discussion and reports the result on the same flow.
suspend fun StaffReflectionsViewModel.saveDiscussion(
    centreId: String,
    centre: String,
    token: String,
    staffId: String,
    staffName: String,
    reflectionId: String,
    content: String
) {
    mutableLikes.emit(RequestOptions(true))
    // Named arguments map centre to centreName and reflectionId to id, so their order here does
    // not matter.
    val result = repository.submitDiscussion(
        centreId = centreId,
        staffId = staffId,
        token = token,
        centreName = centre,
        staffName = staffName,
        id = reflectionId,
        content = content
    )
    handleResult(mutableLikes, result)
}
