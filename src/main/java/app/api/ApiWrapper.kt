package app.api

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/**
 * The app's preference store (the DataStore its local repositories keep their values in:
 * shop customer, cart, favourites), as the app component hands it out.
 */
class ApiWrapper(store: DataStore<Preferences>) : DataStore<Preferences> by store
