package app.lockedout

import app.util.EmsgSerializer
import au.com.dortelio.ui.lockedout.LockedOutActivity
import app.account.SettingFlowAdapter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LockedOutLoader(private val activity: LockedOutActivity, private val source: EmsgSerializer) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val accounts = activity.viewModel.accountDAO.loadAccounts()
        // collectLatest cancels an unfinished render when a newer value arrives, so only the
        // latest account list is drawn.
        // The rows as DbAccountModels (SettingFlowAdapter 0).
        flow<Any?> { accounts.collect(SettingFlowAdapter(this, 0)) }.collectLatest { list ->
            LockedOutAccountsRenderer(activity, null, source).apply { this.accounts = list }.invokeSuspend(Unit)
        }
    }
}
