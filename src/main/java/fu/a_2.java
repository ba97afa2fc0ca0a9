package fu;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;

/** Attaches a page indicator to a pager ({@code A}); {@code kind} picks the pager kind (0 either). */
public final class a_2 {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    /** Makes {@code indicator} show {@code pager}'s pages and follow its page changes. */
    public void A(BaseDotsIndicator indicator, Object pager) {
        if (pager instanceof ViewPager2) {
            indicator.attachTo((ViewPager2) pager);
        } else {
            indicator.attachTo((ViewPager) pager);
        }
    }
}
