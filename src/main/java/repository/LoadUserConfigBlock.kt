package repository

import app.holder.AddNoteDialogBinding
import app.sync.loadConfigContinuation
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Switches to the saved account [user] and loads its centre's config (loadConfigContinuation: the
 * account left is kept on the device, the user's session and auth state stored): emits the loading
 * and error states, then the user as a UserModel once the config is in.
 */
class LoadUserConfigBlock(
    private val user: UserEntity,
    private val store: AddNoteDialogBinding,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emitAll(loadConfigContinuation(user, store))
    }
}
