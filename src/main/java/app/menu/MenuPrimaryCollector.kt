/*
 * Forwards each received ApiPayloadError to the view model's state channel through emitResult.
 */
package app.menu

import app.error.ApiPayloadError
import au.com.dortelio.ui.menu.MenuViewModel

class MenuPrimaryCollector(
    val viewModel: MenuViewModel,
) {

    suspend operator fun invoke(data: ApiPayloadError) {
        viewModel.emitResult(viewModel.stateChannel, data)
    }
}
