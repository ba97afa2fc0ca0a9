package app.lockedout

import app.util.EmsgSerializer
import au.com.dortelio.ui.lockedout.LockedOutActivity
import flow.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LockedOutLoader(private val activity: LockedOutActivity, private val source: EmsgSerializer) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accounts = activity.viewModel.value.accountDao.loadAccounts()
        // collectLatest cancels an unfinished render when a newer value arrives, so only the
        // latest account list is drawn.
        MappedFlow(3, accounts).collectLatest(
            LockedOutAccountsRenderer(activity, null, source)
        )
    }
}
