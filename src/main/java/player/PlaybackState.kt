package player

import androidx.media3.common.Timeline
import source.PeriodId

/** A snapshot of playback: the timeline, the playing period and positions. */
class PlaybackState(
    @JvmField val timeline: Timeline,
    @JvmField val periodId: PeriodId,
    @JvmField val requestedPositionUs: Long,
    @JvmField val positionUs: Long
)
