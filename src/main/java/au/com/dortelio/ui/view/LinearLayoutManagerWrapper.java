package au.com.dortelio.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Same override as GridLayoutManagerWrapper: H0 always returns false.
 */
public final class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(int orientation, boolean reverseLayout) {
        super(orientation, reverseLayout);
    }

    @Override
    public final boolean H0() {
        return false;
    }
}
