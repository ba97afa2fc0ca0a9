/*
 * Emits DefaultApiError, then runs LoadAvailabilityJob within coroutineScope, giving it this
 * collector and every argument. It returns only once all coroutines launched in that scope have
 * finished.
 */
package app.sync

import app.error.ApiError
import app.error.DefaultApiError
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ApiError>.SubmitWorkflow(
    reaction: CasualDetailUseCase,
    child: String,
    sectionId: String,
    folderName: String,
    isSave: Boolean,
    childId: String,
    position: Int,
    total: Int,
    timeline: String
) {
    emit(DefaultApiError())
    coroutineScope {
        LoadAvailabilityJob(this@SubmitWorkflow, reaction, child, sectionId, folderName, isSave, childId, position, total, timeline)(this)
    }
}
