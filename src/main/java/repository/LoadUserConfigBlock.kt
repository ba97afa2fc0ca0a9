package repository

import app.auth.AuthFlow
import app.auth.switchAccount
import app.error.ApiError
import app.error.ApiPayloadError
import app.holder.AddNoteDialogBinding
import app.store.MultiTypeHolder
import app.sync.ConfigLoadCoroutine
import app.ui.click.EntityMapper
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Switches to the saved account [user] (AuthFlow.switchAccount) and loads its centre's config with
 * [store]'s config loader (ConfigLoadCoroutine, saved to the preferences): emits the load's
 * loading and error states, then the user as a UserModel once the config is in.
 */
class LoadUserConfigBlock(
    private val user: UserEntity,
    private val store: AddNoteDialogBinding,
    continuation: Any?
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (store.auth as AuthFlow).switchAccount(user)
        var loaded = false
        FlowCollector<ApiError> { step ->
            if (step is ApiPayloadError) loaded = true else collector.emit(step)
        }.ConfigLoadCoroutine(
            store.configRepository as MultiTypeHolder,
            user.centreId.orEmpty(), true, user.id.orEmpty(), user.token.orEmpty()
        )
        if (loaded) collector.emit(ApiPayloadError(EntityMapper.entity(user)))
    }
}
