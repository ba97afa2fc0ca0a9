package menuitems

import app.error.ApiPayloadError
import au.com.dortelio.ui.menu.MenuViewModel

/** Passes the menu data of a successful load on to the menu screen's state. */
class MenuResultBlock(private val viewModel: MenuViewModel, continuation: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(result: Any?) {
        if (result is ApiPayloadError) {
            viewModel.state.emit(result.payload)
        }
    }
}
