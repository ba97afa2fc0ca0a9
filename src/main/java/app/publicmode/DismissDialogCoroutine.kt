/*
 * Closes the fragment's progress dialog after one minute. The class wraps that wait as a suspend
 * block taking a CoroutineScope, so it can be passed to launch.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun PublicModeHomeFragment.dismissDialogCoroutine() {
    delay(60_000L)
    // The field is read when the minute ends, so whichever dialog is stored then is the one
    // closed.
    progressDialog?.dismiss()
}

/** dismissDialogCoroutine as the block of a launch (PublicModeTextWatcher). */
class DismissDialogCoroutine(private val fragment: PublicModeHomeFragment, continuation: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.dismissDialogCoroutine()
}
