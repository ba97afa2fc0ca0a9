package app.eventstore

import app.telemetry.encoders.TransportContext
import com.google.android.datatransport.runtime.EventInternal

/** A stored event with its row id and the context it was logged under. */
class EventEntry(@JvmField val id: Long, @JvmField val context: TransportContext, @JvmField val event: EventInternal)
