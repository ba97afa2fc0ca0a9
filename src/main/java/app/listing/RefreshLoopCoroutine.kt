package app.listing

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Updates once straight away, then every second until cancelled. View work switches to Main
 * because the loop is launched on IO.
 */
internal suspend fun ReportListingFragment.refreshLoop() {
    try {
        withContext(Dispatchers.Main){
            updateElapsedTime()
        }
    }catch (e: OutOfMemoryError) {
        // ignored, retried on the next tick
    }
    while (true) {
        delay(1_000L);
        try {
            withContext(Dispatchers.Main){
                updateElapsedTime()
            }
        }catch (e: OutOfMemoryError){
            // ignored, retried on the next tick
        }
    }
}
