package surfaces;

import android.view.Surface;

/** A camera surface with the surface it wraps. */
public final class SurfaceHandle {
    public final Surface surface;

    public SurfaceHandle(Surface surface) {
        this.surface = surface;
    }
}
