package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.AutoHeightViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.view.ViewProvider;

/**
 * Holds a pager and its dot indicator. The constructor takes the pager before the indicator,
 * unlike field order. getView returns the LinearLayout root.
 */
public final class PagerIndicatorBinding implements ViewProvider {

    public final DotsIndicator dotsIndicator;

    public final LinearLayout rootLayout;

    public final AutoHeightViewPager viewPager;

    public PagerIndicatorBinding(LinearLayout rootView,
                                 AutoHeightViewPager viewPager,
                                 DotsIndicator dotsIndicator) {

        this.rootLayout = rootView;
        this.viewPager = viewPager;
        this.dotsIndicator = dotsIndicator;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }
}
