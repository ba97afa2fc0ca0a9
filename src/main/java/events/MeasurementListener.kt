package events

import android.os.Bundle

/** Told of each analytics event logged (origin, name, parameters, time). */
fun interface MeasurementListener {
    fun onEvent(origin: String?, name: String?, params: Bundle?, timestamp: Long)
}
