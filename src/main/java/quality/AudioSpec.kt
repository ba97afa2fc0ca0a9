package quality

import android.util.Range

/** Audio settings requested for a recording; -1 (or an empty range) means unspecified. */
class AudioSpec(
    @JvmField val source: Int,
    @JvmField val sourceFormat: Int,
    @JvmField val channelCount: Int,
    @JvmField val sampleRateRange: Range<Int>
)
