package utils;

/** Geometry helpers of the reveal animation. */
public final class AppUtils {
    private AppUtils() {
    }

    /** The distance from (x, y) to the farthest corner of a width x height rectangle. */
    public static float maxCornerDistance(float x, float y, float width, float height) {
        float left = Math.max(x, width - x);
        float top = Math.max(y, height - y);
        return (float) Math.hypot(left, top);
    }
}
