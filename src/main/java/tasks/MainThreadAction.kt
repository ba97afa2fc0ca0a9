package tasks

import android.text.Editable
import androidx.lifecycle.viewModelScope
import app.evvelin.search.ProductSearchDialogFragment
import app.evvelin.search.SearchQueryCoroutine
import kotlinx.coroutines.launch

/**
 * Work posted to the main thread once typing pauses; kind 9 searches the shop's products for the
 * text typed into the search dialog.
 */
class MainThreadAction(
    val kind: Int,
    val target: ProductSearchDialogFragment,
    val text: Editable
) : Runnable {
    override fun run() {
        val viewModel = target.viewModel
        viewModel.viewModelScope.launch { SearchQueryCoroutine(viewModel, text.toString()) }
    }
}
