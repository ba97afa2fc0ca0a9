package edits

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/** Edits of the app's preference store. */
object StoreEdits {

    /** Runs edit (a suspend block taking the store's MutablePreferences) in one store transaction. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun update(store: DataStore<Preferences>, edit: Function2<*, *, *>): Preferences =
        store.edit(edit as suspend (MutablePreferences) -> Unit)
}
