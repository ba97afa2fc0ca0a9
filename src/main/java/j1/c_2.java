package j1;

import android.util.Size;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderDataSpace;

/**
 * A video encoder configuration being built: {@code Y} mime type, {@code M} input time base,
 * {@code X} size, {@code F0} bitrate, {@code D0} frame rate, {@code L} codec profile, {@code C0}
 * data space; {@link #a()} builds CameraX's VideoEncoderConfig.
 */
public final class c_2 {
    public String Y;
    public Timebase M;
    public Size X;
    public int F0;
    public int D0;
    public int L = -1;
    public VideoEncoderDataSpace C0 = VideoEncoderDataSpace.ENCODER_DATA_SPACE_UNSPECIFIED;

    public static c_2 d() {
        return new c_2();
    }

    public VideoEncoderConfig a() {
        return VideoEncoderConfig.builder()
                .setMimeType(Y)
                .setInputTimebase(M)
                .setResolution(X)
                .setBitrate(F0)
                .setCaptureFrameRate(D0)
                .setEncodeFrameRate(D0)
                .setProfile(L)
                .setDataSpace(C0)
                .build();
    }
}
