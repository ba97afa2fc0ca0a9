package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.internal.ads.na_2;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_staff_time_sheets: the time-sheet tabs over their pager.
 */
public final class TabPagerBinding implements ViewProvider {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public TabPagerBinding(@NonNull LinearLayout root, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** root, under the name rootLayout. */
    @NonNull
    public LinearLayout getRootLayout() {
        return root;
    }

    /** Inflates activity_staff_time_sheets without a parent. */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_staff_time_sheets with parent's layout params, not attached (a list adds the row itself). */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /** Inflates activity_staff_time_sheets; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_staff_time_sheets, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_staff_time_sheets; its root must be a LinearLayout. */
    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) break miss;
            id = ViewIds.view_pager;
            ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) break miss;
            return new TabPagerBinding(root, tabLayout, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
