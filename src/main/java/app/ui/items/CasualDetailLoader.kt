/*
 * Forwards each casual-detail load result to the view model's emitResult, which targets the casual
 * state flow.
 */
package app.ui.items

import app.error.ApiError
import au.com.dortelio.ui.casualdetail.CasualDetailViewModel

class CasualDetailLoader(private val viewModel: CasualDetailViewModel) {
    suspend fun invoke(it: ApiError) {
        viewModel.emitResult(viewModel.mutableCasualState, it)
    }
}
