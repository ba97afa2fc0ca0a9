package streams;

import android.graphics.Rect;
import android.util.Size;

/** One camera stream's crop ({@code bounds}), rotation, mirroring and viewport. */
public final class StreamInfo {
    public final Rect bounds;
    public final int rotation;
    public final boolean mirrored;
    public final Size viewport;

    public StreamInfo(Rect bounds, int rotation, boolean mirrored, Size viewport) {
        this.bounds = bounds;
        this.rotation = rotation;
        this.mirrored = mirrored;
        this.viewport = viewport;
    }
}
