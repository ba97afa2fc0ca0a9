package session2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.api.ApiWrapper

/** Keeps the session settings in the app's preference store [store]. */
class ConfigWriter(private val store: ApiWrapper) {

    /** Stores [value] under [key]; a null value removes the key. */
    @Suppress("UNCHECKED_CAST")
    suspend fun write(key: Preferences.Key<*>?, value: Any?) {
        if (key == null) return
        store.edit { prefs ->
            if (value != null) prefs[key as Preferences.Key<Any>] = value else prefs.remove(key)
        }
    }
}
