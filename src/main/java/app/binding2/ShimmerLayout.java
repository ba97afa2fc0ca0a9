package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.di.LayoutRes;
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

    /** The shimmer container, under the name the callers use. */
    @NonNull
    public ShimmerFrameLayout getShimmerLayout() {
        return shimmerB;
    }

    /**
     * Inflates item_home_shimmer_layout (the timeline's loading row); the parent only lends its
     * layout params unless attachToParent is true.
     */
    @NonNull
    public static ShimmerLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.item_home_shimmer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from item_home_shimmer_layout: its root is the one shimmer container. */
    @NonNull
    public static ShimmerLayout bind(@NonNull View rootView) {
        ShimmerFrameLayout root = (ShimmerFrameLayout) rootView;
        return new ShimmerLayout(root, root);
    }
}
