/*
 * Runs as a suspending block that passes one child detail model into the shared view model's
 * refreshEvents; the scope argument is unused.
 */
package childdetail

import au.com.dortelio.domain.model.ChildDetailV2Model
import kotlinx.coroutines.CoroutineScope

class ChildDetailEmitter(
    private val fragment: ChildDailyInfoFragment,
    private val model: ChildDetailV2Model
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.sharedViewModel
        viewModel.refreshEvents.emit(model)
    }
}
