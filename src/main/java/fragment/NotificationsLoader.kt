package fragment

import au.com.dortelio.ui.main.MainActivity
import kotlinx.coroutines.CoroutineScope

class NotificationsLoader(
    private val fragment: NotificationsFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This throws unless the host is a MainActivity. The fragment's current items go to its
        // home channel.
        val activity = fragment.requireBaseActivity() as MainActivity
        activity.homeChannel.emit(fragment.items)
    }
}
