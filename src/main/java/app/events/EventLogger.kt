package app.events

import android.os.Bundle

/** Logs analytics events (origin, name, parameters). */
fun interface EventLogger {
    fun logEvent(origin: String, name: String, params: Bundle)
}
