package app.sync

import app.store.MultiTypeHolder
import app.di.StringResources
import app.error.ApiError
import app.error.ApiMessageError
import app.error.ApiPayloadError
import app.error.DefaultApiError
import app.holder.AddNoteDialogBinding
import app.ui.click.EntityMapper
import au.com.dortelio.domain.model.UserModel
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Loads the config for a saved user and emits the user model, or an error
 * when no config comes back.
 */
internal fun loadConfigContinuation(
    entity: UserEntity,
    holder: AddNoteDialogBinding
): Flow<ApiError> = flow {
    // Emitted first, before any work.
    emit(DefaultApiError())

    // coroutineScope returns only when everything started inside it completes, so the user sync
    // finishes before the config is fetched.
    coroutineScope { userSyncCoroutine2(entity, holder) }

    // The config loader holds the API client and the parent repository that loads the config.
    val configRepository = (holder.configRepository as MultiTypeHolder).secondary as ParentRepository
    // Null centre ID or token are sent as empty strings, and only the first emitted value is read.
    val loadedConfig = configRepository.loadConfig(
        entity.centreId ?: "",
        entity.id,
        entity.token ?: ""
    ).first()

    // A payload result with a null payload also counts as a failure.
    if (loadedConfig !is ApiPayloadError || loadedConfig.payload == null) {
        emit(ApiMessageError(2, null, StringResources.msg_config_load_fails))
        return@flow
    }

    val userModel = EntityMapper.map(entity)

    emit(ApiPayloadError(userModel))
}
