/*
 * A coroutine body that reloads the account on the main dispatcher in an endless loop. It waits
 * 300000 ms when longDelay is set or 1000 ms otherwise, then makes one attempt every 300000 ms
 * until its scope is cancelled.
 */
package app.attendance2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AttendanceRetryCoroutine(private val longDelay: Boolean, private val fragment: PinFragment) :
    suspend (CoroutineScope) -> Unit {


    override suspend fun invoke(scope: CoroutineScope) {
        delay(if (longDelay) 300000L else 1000L)
        while (true) {
            attempt()
            delay(300000L)
        }
    }

    private suspend fun attempt() {
        try {
            // Only OutOfMemoryError is caught here; any other exception ends the loop.
            withContext(Dispatchers.Main) { AccountLoadCoroutine(fragment, null).invokeSuspend(Unit) }
        } catch (_: OutOfMemoryError) {
            // A failed round is skipped; the next one runs after the regular delay
        }
    }

}
