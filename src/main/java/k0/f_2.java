package k0;

import androidx.camera.core.impl.EncoderProfilesProxy;

/**
 * A video profile of the camera's encoder profiles, read under short names: {@code c} bitrate,
 * {@code d} frame rate, {@code e} width, {@code f} height, {@code g} codec profile, {@code h} bit depth.
 */
public abstract class f_2 extends EncoderProfilesProxy.VideoProfileProxy {
    public int getC() {
        return getBitrate();
    }

    public int getD() {
        return getFrameRate();
    }

    public int getE() {
        return getWidth();
    }

    public int getF() {
        return getHeight();
    }

    public int getG() {
        return getProfile();
    }

    public int getH() {
        return getBitDepth();
    }
}
