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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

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

    /** fab, under the name the callers use. */
    @NonNull
    public FloatingActionButton getFabAddDiary() {
        return fab;
    }

    /** imageA, under the name the callers use. */
    @NonNull
    public ImageView getImvLeft() {
        return imageA;
    }

    /** imageB, under the name the callers use. */
    @NonNull
    public ImageView getImvRight() {
        return imageB;
    }

    /** layout, under the name the callers use. */
    @NonNull
    public RelativeLayout getLlFilter() {
        return layout;
    }

    /** tabs, under the name the callers use. */
    @NonNull
    public TabLayout getTabLayout() {
        return tabs;
    }

    /** textB, under the name the callers use. */
    @NonNull
    public CustomTextView getTvTotal() {
        return textB;
    }

    /** pager, under the name the callers use. */
    @NonNull
    public ViewPager2 getViewpager() {
        return pager;
    }

    /** Inflates activity_roster without a parent. */
    @NonNull
    public static TabFabLayout inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_roster; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static TabFabLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.activity_roster, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_roster; its root must be a ConstraintLayout. */
    @NonNull
    public static TabFabLayout bind(@NonNull View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.fab_add_diary;
            FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (fab == null) break miss;
            id = ViewIds.imv_left;
            ImageView imageA = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageA == null) break miss;
            id = ViewIds.imv_right;
            ImageView imageB = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageB == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.ll_filter;
            RelativeLayout layout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) break miss;
            id = ViewIds.tab_layout;
            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) break miss;
            id = ViewIds.tv_title;
            CustomTextView textA = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textA == null) break miss;
            id = ViewIds.tv_total;
            CustomTextView textB = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textB == null) break miss;
            id = ViewIds.viewpager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break miss;
            return new TabFabLayout(root, fab, imageA, imageB, layout, tabs, textA, textB, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** textA, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvTitle() {
        return textA;
    }
}
