package player

import media.MediaTimeline

/** One media source of the playlist, with its latest timeline. */
class SourceHolder(@JvmField val source: Any?) {
    @JvmField var sourceTimeline: MediaTimeline? = null
}
