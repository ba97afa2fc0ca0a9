package player

/** The combined timeline of a playlist: the timelines of its items in order. */
class PlaylistTimeline(@JvmField val timelines: Array<Any?>)
