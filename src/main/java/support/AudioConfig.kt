package support

import android.media.AudioFormat
import android.media.MediaRecorder
import android.util.Range
import quality.AudioSpec
import kotlin.math.abs

/** Resolves audio source, format and sample rate from an audio spec. */
object AudioConfig {
    @JvmStatic
    fun resolveSource(spec: AudioSpec): Int =
        if (spec.source == -1) MediaRecorder.AudioSource.CAMCORDER else spec.source

    @JvmStatic
    fun resolveFormat(spec: AudioSpec): Int =
        if (spec.sourceFormat == -1) AudioFormat.ENCODING_PCM_16BIT else spec.sourceFormat

    /** The rate in [range] nearest to [preferred]; [preferred] itself when the range holds it. */
    @JvmStatic
    fun selectSampleRate(range: Range<Int>, channelCount: Int, audioFormat: Int, preferred: Int): Int {
        if (range.contains(preferred)) return preferred
        return if (abs(range.lower - preferred) <= abs(range.upper - preferred)) range.lower else range.upper
    }
}
