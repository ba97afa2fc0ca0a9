package playback

/** Passes events on to its [listener]. */
class ListenerRelay(@JvmField val listener: Any?)
