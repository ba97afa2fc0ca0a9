package app.sync

import api.ValueHolder
import app.bridge.MultiTargetHandler
import androidx.datastore.preferences.core.edit
import store.PreferenceStore

/**
 * Empties the preference store this handler holds (the data service: shop customer, cart,
 * favourites), as sign-out leaves nothing of the account behind.
 */
internal suspend fun MultiTargetHandler.flushPending() {
    ((target as ValueHolder).value as PreferenceStore).edit { it.clear() }
}
