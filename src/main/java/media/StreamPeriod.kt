package media

import seeking.SeekTable

/**
 * A progressive media period's seek state: its ICY headers, seek table, duration, whether it is
 * open-ended, and whether it is prepared.
 */
class StreamPeriod(@JvmField val listener: Listener) {
    @JvmField var icyHeaders: Any? = null
    @JvmField var seekTable: SeekTable? = null
    @JvmField var duration: Long = 0L
    @JvmField var lengthKnown: Boolean = false
    @JvmField var openEnded: Boolean = false
    @JvmField var dataKind: Int = 1
    @JvmField var prepared: Boolean = false

    /** Goes on preparing once the seek table is known. */
    fun continuePreparation() {
        prepared = true
    }

    /** Told when the period's seek info changes. */
    fun interface Listener {
        fun onSeekInfoChanged(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
