package c6;

import androidx.media3.common.b_2;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

/** Media codec helpers of the media library (MediaCodecUtil). */
public final class a0_2 {
    private a0_2() {
    }

    /** The other mime type whose decoders can also play {@code format}, or null (MediaCodecUtil.getAlternativeCodecMimeType). */
    public static String b(b_2 format) {
        return MediaCodecUtil.getAlternativeCodecMimeType(format.format);
    }
}
