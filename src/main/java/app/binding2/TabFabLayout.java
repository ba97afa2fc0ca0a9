package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CustomTextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Constraint root with a floating action button, two images, a section, tabs, two texts and a
 * ViewPager2.
 */
public final class TabFabLayout implements ViewProvider {
    public final ConstraintLayout root;
    public final FloatingActionButton fab;
    public final ImageView imageA;
    public final ImageView imageB;
    public final RelativeLayout layout;
    public final TabLayout tabs;
    public final CustomTextView textA;
    public final CustomTextView textB;
    public final ViewPager2 pager;

    /**
     * imageA and imageB, and textA and textB, are matched to fields by position only. Swapping
     * either pair compiles.
     */
    public TabFabLayout(
        ConstraintLayout root,
        FloatingActionButton fab,
        ImageView imageA,
        ImageView imageB,
        RelativeLayout layout,
        TabLayout tabs,
        CustomTextView textA,
        CustomTextView textB,
        ViewPager2 pager
    ) {
        this.root = root;
        this.fab = fab;
        this.imageA = imageA;
        this.imageB = imageB;
        this.layout = layout;
        this.tabs = tabs;
        this.textA = textA;
        this.textB = textB;
        this.pager = pager;
    }

    /**
     * Returns the constraint root.
     */
    @Override
    public final View getView() {
        return root;
    }
}
