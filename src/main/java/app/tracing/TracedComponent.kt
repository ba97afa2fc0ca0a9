package app.tracing

/** A component whose factory runs under a trace section. */
class TracedComponent(@JvmField val factory: ConsumerSink)
