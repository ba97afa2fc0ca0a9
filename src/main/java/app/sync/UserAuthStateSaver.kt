/*
 * Parses the user entity's stored auth state and hands it to stateHolder.authFlow for saving.
 */
package app.sync

import app.holder.AddNoteDialogBinding
import au.com.dortelio.entity.UserEntity
import com.google.android.gms.internal.ads.uf_2

class UserAuthStateSaver(
    private val entity: UserEntity,
    private val stateHolder: AddNoteDialogBinding
) {
    fun save() {
        var authState: uf_2? = null
        val rawState = entity.authState
        if (!rawState.isNullOrEmpty()) {
            try {
                authState = uf_2.i(entity.authState!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Runs even when the raw state is missing or fails to parse, and in that case null is
        // stored and saved.
        stateHolder.authFlow.authState = authState
        stateHolder.authFlow.saveAuthState()
    }
}
