/*
 * A suspending callback that hands each received ApiError to the view model's sendError, together
 * with the model's mutableEvents.
 */
package dalronia

import app.error.ApiError
import au.com.dortelio.ui.documents.staffadd.StaffAddDocumentViewModel

class DalroNiaCollector(
    private val model: StaffAddDocumentViewModel
) : suspend (ApiError) -> Unit {
    override suspend fun invoke(error: ApiError) {
        model.sendError(model.mutableEvents, error)
    }
}
