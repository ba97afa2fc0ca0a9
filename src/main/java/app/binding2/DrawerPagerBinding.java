/*
 * Holds views found under the FrameLayout root of the fragment_shop layout. inflate builds the
 * tree and passes its root to bind, which looks up seventeen children by ID in a fixed order and
 * hands them to the constructor in that same order. The first missing ID ends the lookup with a
 * NullPointerException naming that resource. layout_toolbar must exist as well but is only passed
 * to na_2.b and not stored. The getters return stored fields under names built from the IDs those
 * fields came from.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import app.view.ViewProvider;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class DrawerPagerBinding implements ViewProvider {

    /**
     * Bound from txt_indicator; getTxtIndicator returns it.
     */
    public final MaterialTextView captionTextView;

    /**
     * Bound from layout_container.
     */
    public final FrameLayout contentLayout;

    /**
     * Bound from view_pager, the last ID bind looks up; getViewPager returns it.
     */
    public final ViewPager2 contentPager;

    /**
     * Bound from drawer_layout.
     */
    public final DrawerLayout drawerLayout;

    /**
     * Bound from txt_title; getTxtTitle returns it.
     */
    public final MaterialTextView footerTextView;

    /**
     * Bound from rev_categories.
     */
    public final RecyclerView firstRecyclerView;

    /**
     * tabButton1 to tabButton6 are numbered by lookup order in bind, which takes btn_close,
     * btn_menu, btn_profile, btn_search, btn_top_next and btn_top_previous in turn; this one comes
     * from btn_top_next.
     */
    public final MaterialButton tabButton5;

    /**
     * Bound from btn_profile.
     */
    public final MaterialButton tabButton3;

    /**
     * Bound from btn_top_previous.
     */
    public final MaterialButton tabButton6;

    /**
     * Bound from btn_close; getBtnClose returns it.
     */
    public final MaterialButton tabButton1;

    /**
     * The inflated root, cast to FrameLayout in bind; getView returns it.
     */
    public final FrameLayout rootLayout;

    /**
     * Bound from rev_menu.
     */
    public final RecyclerView secondRecyclerView;

    /**
     * Bound from txt_best_selling_title.
     */
    public final MaterialTextView subtitleTextView;

    /**
     * Bound from btn_search.
     */
    public final MaterialButton tabButton4;

    /**
     * Bound from dots_indicator; getDotsIndicator returns it.
     */
    public final DotsIndicator pageIndicator;

    /**
     * Bound from txt_best_selling_price.
     */
    public final MaterialTextView titleTextView;

    /**
     * An ImageButton bound from btn_cart, unlike the six MaterialButton tab fields.
     */
    public final ImageButton menuButton;

    /**
     * Bound from btn_menu.
     */
    public final MaterialButton tabButton2;

    /**
     * Stores each argument as given with no checks; the parameter list follows bind's lookup
     * order, so a new view must be added at the matching position in both places.
     */
    public DrawerPagerBinding(FrameLayout rootView,
                              ImageButton menuButton,
                              MaterialButton tabButton1,
                              MaterialButton tabButton2,
                              MaterialButton tabButton3,
                              MaterialButton tabButton4,
                              MaterialButton tabButton5,
                              MaterialButton tabButton6,
                              DotsIndicator pageIndicator,
                              DrawerLayout drawerLayout,
                              FrameLayout contentLayout,
                              RecyclerView firstRecyclerView,
                              RecyclerView secondRecyclerView,
                              MaterialTextView titleTextView,
                              MaterialTextView subtitleTextView,
                              MaterialTextView captionTextView,
                              MaterialTextView footerTextView,
                              ViewPager2 contentPager) {

        this.rootLayout = rootView;
        this.menuButton = menuButton;
        this.tabButton1 = tabButton1;
        this.tabButton2 = tabButton2;
        this.tabButton3 = tabButton3;
        this.tabButton4 = tabButton4;
        this.tabButton5 = tabButton5;
        this.tabButton6 = tabButton6;
        this.pageIndicator = pageIndicator;
        this.drawerLayout = drawerLayout;
        this.contentLayout = contentLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.captionTextView = captionTextView;
        this.footerTextView = footerTextView;
        this.contentPager = contentPager;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** Inflates fragment_shop without a parent. */
    @NonNull
    public static DrawerPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params from, so the root's
        // layout_ attributes take effect only once a parent assigns params.
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_shop; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static DrawerPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater.inflate with attach set to true
        // returns the parent instead of the inflated root, and bind needs the root.
        View root = inflater.inflate(LayoutRes.fragment_shop, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true; a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        // bind runs after any attach, so a missing view is reported with root already added to
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from fragment_shop; its root must be a FrameLayout. */
    @NonNull
    public static DrawerPagerBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root of another class fails with ClassCastException before
        // any ID is checked.
        FrameLayout root = (FrameLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step breaks out on null; findChildViewById searches the subtrees of rootView's
        // children, and each cast throws ClassCastException if the matched view has another class.
        miss: {
            id = ViewIds.btn_cart;
            ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (menuButton == null) break miss;
            id = ViewIds.btn_close;
            MaterialButton tabButton1 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton1 == null) break miss;
            id = ViewIds.btn_menu;
            MaterialButton tabButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton2 == null) break miss;
            id = ViewIds.btn_profile;
            MaterialButton tabButton3 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton3 == null) break miss;
            id = ViewIds.btn_search;
            MaterialButton tabButton4 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton4 == null) break miss;
            id = ViewIds.btn_top_next;
            MaterialButton tabButton5 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton5 == null) break miss;
            id = ViewIds.btn_top_previous;
            MaterialButton tabButton6 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (tabButton6 == null) break miss;
            id = ViewIds.dots_indicator;
            DotsIndicator pageIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) break miss;
            id = ViewIds.drawer_layout;
            DrawerLayout drawerLayout = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) break miss;
            id = ViewIds.layout_container;
            FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) break miss;
            id = ViewIds.layout_toolbar;
            // The toolbar is looked up between layout_container and rev_categories; missing it
            // stops bind before either RecyclerView is found.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            na_2.b(toolbar);
            id = ViewIds.rev_categories;
            RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (firstRecyclerView == null) break miss;
            id = ViewIds.rev_menu;
            RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) break miss;
            id = ViewIds.txt_best_selling_price;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) break miss;
            id = ViewIds.txt_best_selling_title;
            MaterialTextView subtitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) break miss;
            id = ViewIds.txt_indicator;
            MaterialTextView captionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (captionTextView == null) break miss;
            id = ViewIds.txt_title;
            MaterialTextView footerTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerTextView == null) break miss;
            id = ViewIds.view_pager;
            ViewPager2 contentPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (contentPager == null) break miss;
            // Reached only when all seventeen children and the toolbar were found.
            return new DrawerPagerBinding(root, menuButton, tabButton1, tabButton2, tabButton3, tabButton4, tabButton5, tabButton6, pageIndicator, drawerLayout, contentLayout, firstRecyclerView, secondRecyclerView, titleTextView, subtitleTextView, captionTextView, footerTextView, contentPager);
        }
        // Runs only after a break, with id still set to the failed lookup; for example, a layout
        // lacking view_pager passes every earlier check and reports that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** tabButton1, under the name its host gives it. */
    @NonNull
    public MaterialButton getBtnClose() {
        return tabButton1;
    }

    /** pageIndicator, under the name its host gives it. */
    @NonNull
    public DotsIndicator getDotsIndicator() {
        return pageIndicator;
    }

    /** captionTextView, under the name its host gives it. */
    @NonNull
    public MaterialTextView getTxtIndicator() {
        return captionTextView;
    }

    /** footerTextView, under the name its host gives it. */
    @NonNull
    public MaterialTextView getTxtTitle() {
        return footerTextView;
    }

    /** contentPager, under the name its host gives it. */
    @NonNull
    public ViewPager2 getViewPager() {
        return contentPager;
    }
}
