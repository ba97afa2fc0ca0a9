package app.lockedout

import app.dortelio.helper.AppHelper
import au.com.dortelio.ui.lockedout.LockedOutActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LockedOutCountdown(private val activity: LockedOutActivity) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // first: lockout active, second: lockout length in minutes
        val lockoutStatus = AppHelper.getLockoutStatus()
        // Minutes become seconds, so a 5-minute lockout starts at 300. The status is read once and
        // never re-checked inside the loop.
        var countDown = lockoutStatus.second * 60
        // Shows the remaining time once per second, then redirects when it runs out
        while (lockoutStatus.first && countDown > 0) {
            // For 3725 seconds this gives 1 hour, 2 minutes and 5 seconds.
            val hours = countDown / 3600
            val minutes = countDown / 60 % 60
            val seconds = countDown % 60
            withContext(Dispatchers.Main) { TimeDigitsUpdater(activity, hours, minutes, seconds, null).invokeSuspend(Unit) }
            countDown--
            delay(1000)
        }
        // Also reached at once when no lockout is active or its length is zero.
        withContext(Dispatchers.Main) { SplashRedirector(activity, null).invokeSuspend(Unit) }
    }
}
