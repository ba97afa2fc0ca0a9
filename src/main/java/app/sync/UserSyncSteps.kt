package app.sync

import app.holder.AddNoteDialogBinding
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The steps userSyncCoroutine2 runs after a sign-in, each as one suspend call: the account saved on
 * the device, the auth state saved, the user's session stored, the push subscription registered.
 */

/** Runs one of the sign-in steps written as coroutine blocks (SaveLocalAccountJob, LogoutJob). */
@Suppress("UNCHECKED_CAST")
private suspend fun runStep(step: Any): Any? = coroutineScope { (step as suspend CoroutineScope.() -> Any?)(this) }

internal suspend fun saveLocalAccountJob(entity: UserEntity, binding: AddNoteDialogBinding): Any? =
    runStep(SaveLocalAccountJob(entity, binding, null))

internal suspend fun userAuthStateSaver(entity: UserEntity, binding: AddNoteDialogBinding) =
    UserAuthStateSaver(entity, binding).save()

internal suspend fun logoutJob(entity: UserEntity): Any? = runStep(LogoutJob(entity, null))

internal suspend fun pushRegistrar(entity: UserEntity, binding: AddNoteDialogBinding) =
    PushRegistrar(entity, binding).register()
