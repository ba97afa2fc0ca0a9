package au.com.dortelio.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager whose only change is that supportsPredictiveItemAnimations always returns false.
 */
public final class GridLayoutManagerWrapper extends GridLayoutManager {

    /**
     * This four-argument form matches the constructor RecyclerView looks up when a layout manager
     * is named in XML.
     */
    public GridLayoutManagerWrapper(Context context,
                                    AttributeSet attrs,
                                    int defStyleAttr,
                                    int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // GridLayoutManager's context argument is unused, so none is passed.
    public GridLayoutManagerWrapper(int spanCount) {
        super(null, spanCount);
    }

    public GridLayoutManagerWrapper(int spanCount, int orientation) {
        super(null, spanCount, orientation, false);
    }

    @Override
    public final boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
