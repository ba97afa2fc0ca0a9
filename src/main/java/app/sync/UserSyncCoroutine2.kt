/*
 * Runs saveLocalAccountJob, userAuthStateSaver and logoutJob in order, awaiting each before the
 * next starts, then launches pushRegistrar and returns its Job without waiting for it.
 */
package app.sync

import app.holder.AddNoteDialogBinding
import au.com.dortelio.entity.UserEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.userSyncCoroutine2(entity: UserEntity, binding: AddNoteDialogBinding): Job {
    async { saveLocalAccountJob(entity, binding) }.await()
    async { userAuthStateSaver(entity, binding) }.await()
    async { logoutJob(entity) }.await()
    return launch { pushRegistrar(entity, binding) }
}
