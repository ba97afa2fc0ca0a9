/*
 * Describes one bitmap placed in a rectangle, with an index, visibility and a mutable rotation.
 * Equality and hash use only the index and the four edges of the bounds. Two regions with
 * different bitmaps, visibility or rotation therefore compare equal and can replace each other in
 * hash sets.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class ImageRegion {
    public final int index;
    public final Bitmap bitmap;
    public final RectF bounds;
    public final boolean visible;
    public int rotation;

    public ImageRegion(int index, Bitmap bitmap, RectF bounds, boolean visible, int rotation) {
        this.index = index;
        this.bitmap = bitmap;
        this.bounds = bounds;
        this.visible = visible;
        this.rotation = rotation;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof ImageRegion) {
            ImageRegion region = (ImageRegion) o;
            return region.index == this.index
                && region.bounds.left == this.bounds.left
                && region.bounds.right == this.bounds.right
                && region.bounds.top == this.bounds.top
                && region.bounds.bottom == this.bounds.bottom;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = index;
        // Adding 0.0f turns -0.0f into 0.0f, so edges that equals treats as equal also hash the
        // same.
        result = 31 * result + Float.floatToIntBits(bounds.left + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.right + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.top + 0.0f);
        result = 31 * result + Float.floatToIntBits(bounds.bottom + 0.0f);
        return result;
    }

}
