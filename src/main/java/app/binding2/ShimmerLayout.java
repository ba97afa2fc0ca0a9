package app.binding2;

import android.view.View;

import app.view.ViewProvider;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Holds two shimmer containers and has no separate root field.
 */
public final class ShimmerLayout implements ViewProvider {
    public final ShimmerFrameLayout shimmerA;
    public final ShimmerFrameLayout shimmerB;

    public ShimmerLayout(ShimmerFrameLayout shimmerA, ShimmerFrameLayout shimmerB) {
        this.shimmerA = shimmerA;
        this.shimmerB = shimmerB;
    }

    /**
     * shimmerA serves as the root view; shimmerB is reachable only through its field.
     */
    @Override
    public final View getView() {
        return shimmerA;
    }
}
