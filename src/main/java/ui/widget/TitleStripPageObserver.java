/*
 * Keeps a PagerTitleStrip's titles in step with its ViewPager. Scroll callbacks move the titles,
 * while selection and data changes redraw text and positions from the current item; adapter swaps
 * are forwarded to the strip. scrollState carries the last state into onPageSelected.
 */
package ui.widget;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class TitleStripPageObserver extends DataSetObserver
        implements PageChangeListener, AdapterChangeListener {

    public final PagerTitleStrip titleStrip;
    public int scrollState;

    public TitleStripPageObserver(PagerTitleStrip strip) {
        this.titleStrip = strip;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public final void onPageScrolled(int position, float offset) {
        // Past the halfway point the next page's title leads: position 2 with offset 0.7 is passed
        // as position 3, offset 0.7.
        if (offset > 0.5f) {
            position++;
        }
        titleStrip.updateTextPositions(position, offset, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // Acts only when the scroll state is 0, so during a scroll the titles are left to
        // onPageScrolled.
        if (scrollState == 0) {
            PagerTitleStrip strip = titleStrip;

            strip.updateText(strip.mPager.getCurrentItem(), strip.mPager.getAdapter());

            float offset = strip.mLastKnownPositionOffset;

            // Written as a negated comparison so that a NaN offset, like a negative one, falls
            // back to 0.
            if (!(offset >= 0.0f)) {
                offset = 0.0f;
            }
            strip.updateTextPositions(strip.mPager.getCurrentItem(), offset, true);
        }
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip strip = titleStrip;

        strip.updateText(strip.mPager.getCurrentItem(), strip.mPager.getAdapter());

        float offset = strip.mLastKnownPositionOffset;

        if (!(offset >= 0.0f)) {
            offset = 0.0f;
        }
        strip.updateTextPositions(strip.mPager.getCurrentItem(), offset, true);

    }

    @Override
    public final void onAdapterChanged(ViewPager pager, TabPagerAdapter oldAdapter, TabPagerAdapter newAdapter) {
        titleStrip.updateAdapter(oldAdapter, newAdapter);
    }
}
