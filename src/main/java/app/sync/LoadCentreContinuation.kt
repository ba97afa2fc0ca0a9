/*
 * Starts LoadSleepReportsCoroutine through CoroutineLauncher.runSuspend, passing the launcher's
 * receiver, the collector, repository, centre, user and token.
 */
package app.sync

import coroutines.CoroutineLauncher
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadCentre(
    collector: FlowCollector<Any?>,
    repository: RosterRepository,
    centreId: String,
    userId: String,
    token: String,
) {
    CoroutineLauncher.runSuspend {
        LoadSleepReportsCoroutine(this, collector, repository, centreId, userId, token)
    }
}
