package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.material.tabs.TabLayout;

/**
 * Tabbed pager screen with a title. innerLayout is a separate RelativeLayout inside root.
 */
public final class TabPagerBinding implements ViewProvider {
    public final RelativeLayout root;
    public final RelativeLayout innerLayout;
    public final TabLayout tabLayout;
    public final CustomTextView titleText;
    /**
     * ViewPager2 from AndroidX, held next to tabLayout. The two are not linked by this class.
     */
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
}
