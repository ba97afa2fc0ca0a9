/*
 * Passes every ApiError it receives to emitResult, together with the view model's event channel.
 */
package app.menu

import app.error.ApiError
import au.com.dortelio.ui.menu.MenuViewModel

class MenuTertiaryCollector(
    val viewModel: MenuViewModel,
) {

    suspend operator fun invoke(data: ApiError) {
        viewModel.emitResult(viewModel.eventChannel, data)
    }
}
