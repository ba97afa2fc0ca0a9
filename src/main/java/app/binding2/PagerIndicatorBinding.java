package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import au.com.dortelio.ui.view.AutoHeightViewPager;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;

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

    /** Inflates layout_pager_media_view without a parent. */
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates layout_pager_media_view; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static PagerIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.layout_pager_media_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_pager_media_view; its root must be a LinearLayout. */
    @NonNull
    public static PagerIndicatorBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.view_pager;
            AutoHeightViewPager viewPager = (AutoHeightViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break miss;
            id = ViewIds.view_pager_indicator;
            DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) break miss;
            return new PagerIndicatorBinding(root, viewPager, dotsIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** dotsIndicator, under the name its host gives it. */
    @NonNull
    public DotsIndicator getViewPagerIndicator() {
        return dotsIndicator;
    }
}
