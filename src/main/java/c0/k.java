package c0;

import android.hardware.camera2.CameraCharacteristics;

/** A camera's characteristics ({@code a} reads one, null when the camera does not report it). */
public abstract class k {
    public abstract <T> T a(CameraCharacteristics.Key<T> key);
}
