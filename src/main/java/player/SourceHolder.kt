package player

import androidx.media3.common.Timeline

/** One media source of the playlist, with its latest timeline. */
class SourceHolder(@JvmField val source: Any?) {
    @JvmField var sourceTimeline: Timeline? = null
}
