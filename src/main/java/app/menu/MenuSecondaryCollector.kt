/*
 * Forwards each received ApiError to the view model's event channel through emitResult.
 */
package app.menu

import app.error.ApiError
import au.com.dortelio.ui.menu.MenuViewModel

class MenuSecondaryCollector(
    val viewModel: MenuViewModel,
) {

    suspend operator fun invoke(data: ApiError) {
        viewModel.emitResult(viewModel.eventChannel, data)
    }
}
