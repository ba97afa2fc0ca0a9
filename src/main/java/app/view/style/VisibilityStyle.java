/*
 * Sizing and spacing style values with boxed, null-by-default fields. Its shared VISIBILITY_MAP
 * takes View's own visibility constants to themselves and also takes 1 and 2 to INVISIBLE and
 * GONE.
 */
package app.view.style;

import android.util.SparseIntArray;
import android.view.View;

import app.store.BaseStyle;

public final class VisibilityStyle extends BaseStyle {

    public boolean enabled;
    public Integer minWidth;
    public Integer maxWidth;
    public Integer minHeight;
    public Integer maxHeight;
    public Integer paddingStart;
    public Integer paddingEnd;
    public Integer elevation;
    public Integer startSpacing;
    public Integer endSpacing;
    public Integer leftPadding;
    public Integer rightPadding;

    public VisibilityStyle(final Object context) {
        super(context);
    }

    /**
     * SparseIntArray.get returns 0 (View.VISIBLE) for a key that is not present, unless the caller
     * supplies another default.
     */
    public static final SparseIntArray VISIBILITY_MAP = new SparseIntArray();

    static {
        VISIBILITY_MAP.put(View.VISIBLE, View.VISIBLE);
        VISIBILITY_MAP.put(View.INVISIBLE, View.INVISIBLE);
        VISIBILITY_MAP.put(View.GONE, View.GONE);
        // Example: a lookup of 1 gives View.INVISIBLE (4) and a lookup of 2 gives View.GONE (8).
        VISIBILITY_MAP.put(1, View.INVISIBLE);
        VISIBILITY_MAP.put(2, View.GONE);
    }
}
