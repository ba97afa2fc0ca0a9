/*
 * Clicks the fragment's tabButton5 every 10 seconds, without end, for as long as its coroutine
 * runs.
 */
package app.shop

import kotlinx.coroutines.delay

/**
 * 每 10 秒自动点击 tabButton5。
 */
internal class RetryClickLoop(private val fragment: ShopFragment) {

    suspend fun run() {
        while (true) {
            // Cancellation is thrown from delay, outside the try, so it ends the loop; a null
            // binding's exception is swallowed.
            delay(10000L)
            try {
                fragment.binding!!.tabButton5.callOnClick()
            } catch (e: Exception) {
                // ignored
            }
        }
    }
}
