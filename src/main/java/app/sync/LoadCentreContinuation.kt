package app.sync

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun loadCentre(
    collector: FlowCollector<Any?>,
    repository: RosterRepository,
    centreId: String,
    userId: String,
    token: String,
) {
    // Only builds LoadSleepReportsCoroutine from these arguments and runs it.
    CoroutineLauncher.runSuspend(
        LoadSleepReportsCoroutine(collector, repository, centreId, userId, token),
    )
}
