/*
 * Collects the eight child views of the bottom bar into final fields so callers reach them without
 * repeated lookups. Every inflate path inflates without attaching, adds the root to the parent
 * itself only when asked, then passes it to bind. bind looks each child up by id in a fixed order
 * and builds the binding only when all eight are found. Otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * Binding for layout_main_bottom, the main screen's bottom bar: the tab buttons and the unread badge.
 */
public final class LayoutMainBottomBinding implements ViewProvider {
    /**
     * The view bind was given; getView returns it, so it is the one callers place in a view
     * hierarchy.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView mainBottomBtnCalendar;

    @NonNull
    public final ImageView mainBottomBtnCenter;

    @NonNull
    public final ImageView mainBottomBtnChildren;

    @NonNull
    public final ImageView mainBottomBtnClock;

    @NonNull
    public final ImageView mainBottomBtnEvvelin;

    @NonNull
    public final ImageView mainBottomBtnHome;

    @NonNull
    public final ImageView mainBottomBtnSetting;

    /**
     * The badge text view; getNotificationCount returns this same object, so changes through
     * either name reach one view.
     */
    @NonNull
    public final CustomTextView mainBottomTvUnreadNotification;

    /**
     * Stores the views as given, with no lookup or check; only bind guarantees that they came from
     * this layout.
     */
    public LayoutMainBottomBinding(@NonNull LinearLayout root, @NonNull ImageView mainBottomBtnCalendar, @NonNull ImageView mainBottomBtnCenter, @NonNull ImageView mainBottomBtnChildren, @NonNull ImageView mainBottomBtnClock, @NonNull ImageView mainBottomBtnEvvelin, @NonNull ImageView mainBottomBtnHome, @NonNull ImageView mainBottomBtnSetting, @NonNull CustomTextView mainBottomTvUnreadNotification) {
        this.root = root;
        this.mainBottomBtnCalendar = mainBottomBtnCalendar;
        this.mainBottomBtnCenter = mainBottomBtnCenter;
        this.mainBottomBtnChildren = mainBottomBtnChildren;
        this.mainBottomBtnClock = mainBottomBtnClock;
        this.mainBottomBtnEvvelin = mainBottomBtnEvvelin;
        this.mainBottomBtnHome = mainBottomBtnHome;
        this.mainBottomBtnSetting = mainBottomBtnSetting;
        this.mainBottomTvUnreadNotification = mainBottomTvUnreadNotification;
    }

    /**
     * Meets ViewProvider by returning the root, not any child.
     */
    @Override
    @NonNull
    public View getView() {
        return root;
    }

    /** Inflates layout_main_bottom without a parent. */
    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives the root no parent layout params and attaches it nowhere.
        return inflate(inflater, null, false);
    }

    /** Inflates layout_main_bottom; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static LayoutMainBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, because attaching there would make it
        // return the parent; this way bind always gets the layout's own root.
        View root = inflater.inflate(LayoutRes.layout_main_bottom, parent, false);
        // attachToParent true needs a non-null parent; with null, the addView call below throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from layout_main_bottom; its root must be a LinearLayout. */
    @NonNull
    public static LayoutMainBottomBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException before any child lookup if the root is not a
        // LinearLayout.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still holding the view it was seeking.
        // For example, if the calendar and center buttons are found but children is absent, id is
        // main_bottom_btn_children when the block ends.
        miss: {
            id = ViewIds.main_bottom_btn_calendar;
            // findChildViewById searches below the root by id; the cast throws ClassCastException
            // if a view with that id has another type.
            ImageView mainBottomBtnCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnCalendar == null) break miss;
            id = ViewIds.main_bottom_btn_center;
            ImageView mainBottomBtnCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnCenter == null) break miss;
            id = ViewIds.main_bottom_btn_children;
            ImageView mainBottomBtnChildren = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnChildren == null) break miss;
            id = ViewIds.main_bottom_btn_clock;
            ImageView mainBottomBtnClock = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnClock == null) break miss;
            id = ViewIds.main_bottom_btn_evvelin;
            ImageView mainBottomBtnEvvelin = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnEvvelin == null) break miss;
            id = ViewIds.main_bottom_btn_home;
            ImageView mainBottomBtnHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnHome == null) break miss;
            id = ViewIds.main_bottom_btn_setting;
            ImageView mainBottomBtnSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomBtnSetting == null) break miss;
            id = ViewIds.main_bottom_tv_unread_notification;
            CustomTextView mainBottomTvUnreadNotification = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (mainBottomTvUnreadNotification == null) break miss;
            // Reached only when all eight lookups returned non-null.
            return new LayoutMainBottomBinding(root, mainBottomBtnCalendar, mainBottomBtnCenter, mainBottomBtnChildren, mainBottomBtnClock, mainBottomBtnEvvelin, mainBottomBtnHome, mainBottomBtnSetting, mainBottomTvUnreadNotification);
        }
        // getResourceName turns the int id into its readable resource name; an id unknown to these
        // resources would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** mainBottomTvUnreadNotification, under the name the callers use. */
    @NonNull
    public CustomTextView getNotificationCount() {
        return mainBottomTvUnreadNotification;
    }
}
