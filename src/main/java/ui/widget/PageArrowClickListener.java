/*
 * Click handler for a PagerTabStrip's arrows. It moves the ViewPager one page back when direction
 * is 0, and one page forward for any other value.
 */
package ui.widget;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

public final class PageArrowClickListener implements View.OnClickListener {

    public final int         direction;
    public final PagerTabStrip tabStrip;

    public PageArrowClickListener(PagerTabStrip strip, int direction) {
        this.direction = direction;
        this.tabStrip = strip;
    }

    /** The strip's pager: its parent, as the strip requires (the strip's own pager field is package-private). */
    private ViewPager pager() {
        return (ViewPager) tabStrip.getParent();
    }

    @Override
    public final void onClick(View v) {
        switch (direction) {
            case 0:
                // The pager is looked up again on each call. ViewPager clamps out-of-range
                // targets, so going back from page 0 stays on page 0.
                pager().setCurrentItem(pager().getCurrentItem() - 1);
                break;
            default:
                pager().setCurrentItem(pager().getCurrentItem() + 1);
        }
    }
}
