package app.sync

import api.ValueHolder
import app.bridge.MultiTargetHandler
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

/**
 * Empties the preference store this handler holds (the data service: shop customer, cart,
 * favourites), as sign-out leaves nothing of the account behind.
 */
internal suspend fun MultiTargetHandler.flushPending() {
    ((target as ValueHolder).value as DataStore<Preferences>).edit { it.clear() }
}
