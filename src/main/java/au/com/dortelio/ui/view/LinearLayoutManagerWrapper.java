package au.com.dortelio.ui.view;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Same override as GridLayoutManagerWrapper: supportsPredictiveItemAnimations always returns false.
 */
public final class LinearLayoutManagerWrapper extends LinearLayoutManager {

    public LinearLayoutManagerWrapper(int orientation, boolean reverseLayout) {
        // LinearLayoutManager's context argument is unused, so none is passed.
        super(null, orientation, reverseLayout);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
