package rendering;

import android.graphics.Rect;
import android.util.Size;

/** What to render for one output: its size, crop, target surface, rotation and mirroring. */
public final class RenderRequest {
    public final Size size;
    public final Rect bounds;
    public final Object surface;
    public final int rotation;
    public final boolean mirrored;

    public RenderRequest(Size size, Rect bounds, Object surface, int rotation, boolean mirrored) {
        this.size = size;
        this.bounds = bounds;
        this.surface = surface;
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}
