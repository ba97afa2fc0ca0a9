package k0;

import android.media.Image;

/** A camera image reader: {@code t()} takes the next image, {@code g()} the latest (the camera library's own steps). */
public abstract class e1_2 {
    public abstract Proxy t();

    public abstract Proxy g();

    /** A camera image; {@code K()} is the platform image it wraps. */
    public interface Proxy {
        Image K();
    }
}
