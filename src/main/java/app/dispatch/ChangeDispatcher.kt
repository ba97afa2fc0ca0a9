package app.dispatch

import androidx.media3.common.Metadata
import app.logs.LogEventData

/** Passes events, data, log events and metadata on to its listener. */
class ChangeDispatcher(private val listener: Listener) {
    fun handle(payload: EventPayload) = listener.onChange(payload)

    fun handleData(data: EventData) = listener.onChange(data)

    fun logEvent(event: LogEventData) = listener.onChange(event)

    fun onMetadata(metadata: Metadata) = listener.onChange(metadata)

    /** Told each change. */
    fun interface Listener {
        fun onChange(change: Any)
    }
}
