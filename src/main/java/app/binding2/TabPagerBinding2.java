package app.binding2;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;

import com.google.android.gms.internal.ads.na_2;
import com.google.android.material.tabs.TabLayout;

/**
 * A view binding for a layout with a toolbar, a top tab layout and a view pager.
 */
public final class TabPagerBinding2 implements ViewProvider {

    public final LinearLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    public TabPagerBinding2(LinearLayout rootLayout, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
     * Views are checked in the order toolbar, tab layout, pager. id always holds the last one
     * checked, so on failure the exception names the first missing view.
     */
    public static TabPagerBinding2 inflate(LayoutInflater inflater) {
        final View rootView = inflater.inflate(LayoutRes.activity_staff_time_sheets, null, false);
        int id = ViewIds.layout_toolbar;
        final View toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            // the included toolbar is bound, but its binding is not kept
            na_2.b(toolbar);
            id = ViewIds.tab_layout;
            final TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout != null) {
                id = ViewIds.viewpager;
                final ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
                if (pager != null) {
                    // A layout whose root is not a LinearLayout throws ClassCastException here.
                    return new TabPagerBinding2((LinearLayout) rootView, tabLayout, pager);
                }
            }
        }
        // Reached only when one of the three results is null. The id is turned into its resource
        // name for the message.
        final String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /** viewPager, under the name its host gives it. */
    @NonNull
    public ViewPager2 getPager() {
        return viewPager;
    }

    /** viewPager, under the name its host gives it. */
    @NonNull
    public ViewPager2 getViewpager() {
        return viewPager;
    }
}
