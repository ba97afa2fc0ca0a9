/*
 * Writes to android.util.Log under one fixed tag through the single shared instance, since the
 * constructor is private.
 */
package app.crash

import android.util.Log

/** The crash reporter's log. */
class CrashLogger private constructor() {
    fun log(message: String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) Log.d(TAG, message)
    }

    fun logError(message: String, throwable: Throwable?) {
        // Error lines skip the loggable check, so they are written whatever the tag's level.
        Log.e(TAG, message, throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"

        @JvmField
        val instance = CrashLogger()
    }
}
