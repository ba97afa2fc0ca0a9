package j1;

import android.util.Size;

import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.VideoEncoderConfig;
import androidx.camera.video.internal.encoder.VideoEncoderDataSpace;

/**
 * A video encoder configuration being built: its mime type, input time base, resolution,
 * bitrate, frame rate, codec profile and data space; {@link #build()} builds CameraX's
 * VideoEncoderConfig.
 */
public final class VideoEncoderConfigBuilder {
    public String mimeType;
    public Timebase inputTimebase;
    public Size resolution;
    public int bitrate;
    public int frameRate;
    public int profile = -1;
    public VideoEncoderDataSpace dataSpace = VideoEncoderDataSpace.ENCODER_DATA_SPACE_UNSPECIFIED;

    public static VideoEncoderConfigBuilder create() {
        return new VideoEncoderConfigBuilder();
    }

    public VideoEncoderConfig build() {
        return VideoEncoderConfig.builder()
                .setMimeType(mimeType)
                .setInputTimebase(inputTimebase)
                .setResolution(resolution)
                .setBitrate(bitrate)
                .setCaptureFrameRate(frameRate)
                .setEncodeFrameRate(frameRate)
                .setProfile(profile)
                .setDataSpace(dataSpace)
                .build();
    }
}
