package extractor

import androidx.media3.common.util.ParsableByteArray
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.TrackOutput

/** Reads CEA-608/708 caption data from SEI payloads into the caption outputs (media3's CeaUtil). */
object CeaReader {
    @JvmStatic
    fun consume(presentationTimeUs: Long, seiBuffer: ParsableByteArray, outputs: Array<TrackOutput?>) {
        @Suppress("UNCHECKED_CAST")
        CeaUtil.consume(presentationTimeUs, seiBuffer, outputs as Array<TrackOutput>)
    }
}
