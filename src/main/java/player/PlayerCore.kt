package player

import android.view.Surface
import androidx.media3.common.Timeline
import media.VideoDimensions
import source.PeriodId

/**
 * A player's state as its posted updates change it: video size and output, the playback state,
 * pending acknowledgements and discontinuities, the masking position and the playlist's sources.
 */
class PlayerCore(initialState: PlaybackState) {
    @JvmField var videoSize: VideoDimensions? = null
    @JvmField var videoOutput: Surface? = null
    @JvmField val listeners = ListenerSet()
    @JvmField val analyticsCollector = AnalyticsCollector()
    @JvmField var playbackState: PlaybackState = initialState
    @JvmField var pendingOperationAcks: Int = 0
    @JvmField var pendingDiscontinuityReason: Int = 0
    @JvmField var pendingDiscontinuity: Boolean = false
    @JvmField var maskingWindowIndex: Int = -1
    @JvmField var maskingWindowPositionMs: Long = 0L
    @JvmField val sourceHolders: MutableList<SourceHolder> = ArrayList()
    @JvmField val period = Timeline.Period()

    fun setVideoOutput(surface: Surface?) {
        videoOutput = surface
    }

    /** Takes a new playback state and tells the listeners what changed. */
    fun updatePlaybackInfo(
        state: PlaybackState,
        timelineChangeReason: Int,
        positionDiscontinuity: Boolean,
        discontinuityReason: Int,
        discontinuityWindowStartPositionUs: Long,
        ignored: Int,
        repeatCurrentMediaItem: Boolean
    ) {
        val previous = playbackState
        playbackState = state
        if (previous.timeline != state.timeline) listeners.queueEvent(0, state.timeline)
        if (positionDiscontinuity) listeners.queueEvent(11, discontinuityReason)
    }

    /** The player's listeners; events are queued by kind. */
    class ListenerSet {
        @JvmField val queued = ArrayList<Pair<Int, Any?>>()

        fun queueEvent(eventFlag: Int, event: Any?) {
            queued.add(eventFlag to event)
        }
    }

    /** Collects analytics events with the period they belong to. */
    class AnalyticsCollector {
        @JvmField val queueTracker = QueueTracker()
        @JvmField val events = ArrayList<Pair<Int, Any?>>()

        fun generateEventTime(periodId: PeriodId?): Any = (periodId ?: Unit) to System.currentTimeMillis()

        fun sendEvent(eventTime: Any, eventFlag: Int, event: Any?) {
            events.add(eventFlag to event)
        }
    }

    /** Tracks the playing period. */
    class QueueTracker {
        @JvmField var currentPeriodId: PeriodId? = null
    }
}
