/*
 * Inflates activity_staff_diary and binds a title bar layout, a TabLayout, a title text and a
 * ViewPager2 into final fields under a RelativeLayout root. Both inflate overloads end in bind.
 * bind checks the toolbar first and then four stored views, and throws a NullPointerException
 * naming the first id that is missing.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class TabPagerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final RelativeLayout innerLayout;
    public final TabLayout tabLayout;
    public final CustomTextView titleText;
    public final ViewPager2 viewPager;

    public TabPagerBinding(RelativeLayout root,
            RelativeLayout innerLayout,
            TabLayout tabLayout,
            CustomTextView titleText,
            ViewPager2 viewPager) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    public View getView() {
        return root;
    }

    /** titleText, under the name the callers use. */
    @NonNull
    public CustomTextView getFilterButton() {
        // The same object as titleText, so text or listeners set through either name affect that
        // one view.
        return titleText;
    }

    /** Inflates activity_staff_diary without a parent. */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_staff_diary; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the root; a non-null parent still
        // supplies the layout params for the root.
        View root = inflater.inflate(LayoutRes.activity_staff_diary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_staff_diary; its root must be a RelativeLayout. */
    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Cast first, so a root that is not a RelativeLayout throws a ClassCastException before
        // any lookup.
        RelativeLayout root = (RelativeLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each failed null check breaks to the throw below with id still holding that lookup. For
        // example, if tab_layout is absent, the toolbar and rl_title pass and the message names
        // tab_layout.
        miss: {
            // The toolbar is checked first and not stored, so its absence is reported ahead of any
            // other missing view.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.rl_title;
            RelativeLayout innerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null) break miss;
            id = ViewIds.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break miss;
            id = ViewIds.tv_title;
            CustomTextView titleText = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) break miss;
            id = ViewIds.view_pager;
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break miss;
            return new TabPagerBinding(root, innerLayout, tabLayout, titleText, viewPager);
        }
        // getResourceName turns the numeric id back into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
