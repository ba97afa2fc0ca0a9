/*
 * Listens for a layout pass on a LinearLayout and hands one measured dimension to a
 * BarChartAction.
 */
package app.barchart;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/** Waits for one layout pass, then hands the layout's height or width to the action. */
public final class ChartLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LinearLayout layout;

    public final boolean measureHeight;

    public final BarChartAction action;

    public ChartLayoutListener(LinearLayout layout, boolean measureHeight, BarChartAction action) {
        this.layout = layout;
        this.measureHeight = measureHeight;
        this.action = action;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first limits the action to one run; otherwise each later layout pass
        // would add another bar.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (measureHeight) {
            action.apply(layout.getHeight());
            return;
        }
        action.apply(layout.getWidth());
    }
}
