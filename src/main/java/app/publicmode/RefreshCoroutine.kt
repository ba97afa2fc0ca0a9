/*
 * Reloads the home screen on the main thread every five minutes for as long as the calling
 * coroutine lives. The loop never returns, so only cancellation of that coroutine ends it.
 */
package app.publicmode

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PublicModeHomeFragment.refreshCoroutine(): Nothing {
    while (true) {
        try {
            withContext(Dispatchers.Main, PublicModeHomeLoader(this, null) as suspend CoroutineScope.() -> Any?)
        } catch (e: OutOfMemoryError) {
            // Skip this round; the next one runs after the delay
        }
        delay(5 * 60_000L)
    }
}
