package prefs

import android.content.SharedPreferences
import app.dortelio.helper.AppHelper

/** A preference file written key by key; [preferences] is the app's own. */
class PreferenceStore(private val prefs: SharedPreferences) {
    fun put(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    companion object {
        @JvmStatic
        val preferences: SharedPreferences?
            get() = AppHelper.prefs
    }
}
