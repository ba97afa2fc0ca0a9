package i1;

import android.util.Range;

import androidx.camera.video.internal.config.VideoConfigUtil;
import androidx.camera.video.internal.encoder.VideoEncoderDataSpace;

/** Video encoder settings, worked out by CameraX's VideoConfigUtil. */
public final class b_2 {
    private b_2() {
    }

    /** The profile's bitrate scaled to the actual bit depth, frame rate and size, clamped to {@code range}. */
    public static int c(int baseBitrate, int bitDepth, int baseBitDepth, int frameRate, int baseFrameRate,
                        int width, int baseWidth, int height, int baseHeight, Range<Integer> range) {
        return VideoConfigUtil.scaleAndClampBitrate(baseBitrate, bitDepth, baseBitDepth, frameRate,
                baseFrameRate, width, baseWidth, height, baseHeight, range);
    }

    /** The encoder's data space for codec {@code profile} of {@code mimeType}. */
    public static VideoEncoderDataSpace a(int profile, String mimeType) {
        return VideoConfigUtil.mimeAndProfileToEncoderDataSpace(mimeType, profile);
    }
}
