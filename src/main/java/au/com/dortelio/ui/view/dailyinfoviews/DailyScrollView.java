/*
 * Scroll view that copies its vertical scroll onto one linked DailyScrollView so the two panes
 * move together.
 */
package au.com.dortelio.ui.view.dailyinfoviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public final class DailyScrollView extends ScrollView {
	
	 public DailyScrollView relatedScrollView;

	public DailyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DailyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (relatedScrollView != null) {
            // Only the vertical offset is copied, and the linked view's horizontal offset is set
            // to 0. When two views link to each other the echo stops after one round, because
            // scrollTo to the current position reports no change.
            relatedScrollView.scrollTo(0, t);
        }
    }

    public final void setRelatedScrollView(DailyScrollView relatedScroll) {
        relatedScrollView = relatedScroll;
    }

}
