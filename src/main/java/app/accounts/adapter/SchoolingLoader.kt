/*
 * Passes an ApiError to BaseViewModel.sendError along with the schooling view model, its
 * schoolingState and a null final argument.
 */
package app.accounts.adapter

import app.error.ApiError
import app.ui.BaseViewModel
import au.com.dortelio.ui.schoolingonline.SchoolingViewModel

class SchoolingLoader(private val model: SchoolingViewModel) : suspend (ApiError) -> Unit {
    override suspend fun invoke(item: ApiError) {
        BaseViewModel.sendError(model, model.schoolingState, item, null)
    }
}
