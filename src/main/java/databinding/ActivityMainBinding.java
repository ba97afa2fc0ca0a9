/*
 * Turns the activity_main layout into typed references: inflate builds the view tree and hands it
 * to bind, which finds each required child by id, casts it and stores it in a final field. The
 * bottom bar is bound as a nested LayoutMainBottomBinding rather than as a plain view. Lookups run
 * in a fixed order and stop at the first absent view, throwing a NullPointerException named after
 * that id, so a caller gets either every field filled or no binding at all. getView returns the
 * DrawerLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import com.google.android.gms.internal.ads.na_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Binding for activity_main: the drawer root (drawerLayout), the screens' frame, the bottom bar
 * (layout_main_bottom, mainLlBottom), the centre logo and the popup shade.
 */
public final class ActivityMainBinding implements ViewProvider {
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final FrameLayout activityContainer;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final ImageView mainBtnCenter;

    @NonNull
    public final CollapsingToolbarLayout mainCollapsing;

    @NonNull
    public final FragmentContainerView mainFmMenu;

    /**
     * A nested binding, so the bottom bar's own children are reached through this field rather
     * than by fresh lookups.
     */
    @NonNull
    public final LayoutMainBottomBinding mainLlBottom;

    @NonNull
    public final LinearLayout mainLlCenter;

    @NonNull
    public final RelativeLayout mainRlPopup;

    public ActivityMainBinding(@NonNull DrawerLayout drawerLayout, @NonNull FrameLayout activityContainer, @NonNull AppBarLayout mainAppbar, @NonNull ImageView mainBtnCenter, @NonNull CollapsingToolbarLayout mainCollapsing, @NonNull FragmentContainerView mainFmMenu, @NonNull LayoutMainBottomBinding mainLlBottom, @NonNull LinearLayout mainLlCenter, @NonNull RelativeLayout mainRlPopup) {
        this.drawerLayout = drawerLayout;
        this.activityContainer = activityContainer;
        this.mainAppbar = mainAppbar;
        this.mainBtnCenter = mainBtnCenter;
        this.mainCollapsing = mainCollapsing;
        this.mainFmMenu = mainFmMenu;
        this.mainLlBottom = mainLlBottom;
        this.mainLlCenter = mainLlCenter;
        this.mainRlPopup = mainRlPopup;
    }

    @Override
    @NonNull
    public View getView() {
        return drawerLayout;
    }

    /** Inflates activity_main without a parent. */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflated root has no container to take layout params
        // from and is attached nowhere.
        return inflate(inflater, null, false);
    }

    /** Inflates activity_main; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false so that the root view, not the parent, is returned, and
        // attaching is done by hand afterwards. If attachToParent is true, parent must be non-null
        // or the addView call throws.
        View root = inflater.inflate(LayoutRes.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from activity_main; its root must be a DrawerLayout. */
    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A root of any other type makes this cast throw ClassCastException before any lookup
        // runs.
        DrawerLayout root = (DrawerLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            // The toolbar is required even though no field keeps it: it is found, checked and
            // handed to na_2.b, and its absence fails the whole bind.
            id = ViewIds.layout_toolbar;
            View toolbarRoot = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRoot == null) break miss;
            na_2.b(toolbarRoot);
            id = ViewIds.activity_container;
            FrameLayout activityContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (activityContainer == null) break miss;
            id = ViewIds.main_appbar;
            AppBarLayout mainAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainAppbar == null) break miss;
            id = ViewIds.main_btn_center;
            ImageView mainBtnCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBtnCenter == null) break miss;
            id = ViewIds.main_collapsing;
            CollapsingToolbarLayout mainCollapsing = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainCollapsing == null) break miss;
            id = ViewIds.main_fm_menu;
            FragmentContainerView mainFmMenu = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (mainFmMenu == null) break miss;
            id = ViewIds.main_ll_bottom;
            // Only the bottom bar's own view is checked here; resolving its children is left to
            // LayoutMainBottomBinding.bind.
            View mainLlBottomView = ViewBindings.findChildViewById(rootView, id);
            if (mainLlBottomView == null) break miss;
            LayoutMainBottomBinding mainLlBottom = LayoutMainBottomBinding.bind(mainLlBottomView);
            id = ViewIds.main_ll_center;
            LinearLayout mainLlCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainLlCenter == null) break miss;
            id = ViewIds.main_rl_popup;
            RelativeLayout mainRlPopup = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainRlPopup == null) break miss;
            // Reached only when all nine lookups found a view; the toolbar is the one not passed
            // on to the constructor.
            return new ActivityMainBinding(root, activityContainer, mainAppbar, mainBtnCenter, mainCollapsing, mainFmMenu, mainLlBottom, mainLlCenter, mainRlPopup);
        }
        // Example: if main_rl_popup is absent, id still holds ViewIds.main_rl_popup, so the
        // message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** mainLlBottom, under the name the callers use. */
    @NonNull
    public LayoutMainBottomBinding getDualDrawer() {
        // Returns the same instance as the field, so either name reaches one shared binding.
        return mainLlBottom;
    }
}
