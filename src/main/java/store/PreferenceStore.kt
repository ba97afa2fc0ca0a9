package store

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** The app's preference store (a DataStore of Preferences). */
typealias PreferenceStore = DataStore<Preferences>
