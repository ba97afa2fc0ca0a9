package app.capture

/** Uploads transport events: their store and the store of dropped-event counts. */
class EventUploader(@JvmField val eventStore: Any?, @JvmField val metricsStore: Any?)
