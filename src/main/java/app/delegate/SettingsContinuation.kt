package app.delegate

import com.google.android.gms.tasks.Task

/** Runs once the crash reporter's settings are loaded and gives the next task. */
interface SettingsContinuation {
    fun onSettingsLoaded(settingsData: Any?): Task<*>
}
