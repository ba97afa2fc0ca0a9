package ui.widget;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;

public final class PageArrowClickListener implements View.OnClickListener {

    public final int         direction;
    public final PagerTabStrip tabStrip;

    public PageArrowClickListener(PagerTabStrip strip, int direction) {
        this.direction = direction;
        this.tabStrip = strip;
    }

    @Override
    public final void onClick(View v) {
        // Direction 0 moves one page back, and every other value moves one page forward from the
        // current item.
        switch (direction) {
            case 0:
                tabStrip.mPager.setCurrentItem(tabStrip.mPager.getCurrentItem() - 1);
                break;
            default:
                tabStrip.mPager.setCurrentItem(tabStrip.mPager.getCurrentItem() + 1);
        }
    }
}
