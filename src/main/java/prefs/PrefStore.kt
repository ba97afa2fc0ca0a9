package prefs

import android.content.SharedPreferences
import app.dortelio.helper.AppHelper

/** The app's preferences. */
object PrefStore {
    @JvmStatic
    val preferences: SharedPreferences?
        get() = AppHelper.prefs
}
