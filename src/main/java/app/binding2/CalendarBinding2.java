/*
 * Holds the views of the activity_casual_booking layout so callers reach them as fields instead of
 * repeated lookups. inflate builds the view tree and hands it to bind, which searches for each
 * required child by id in a fixed order and either builds the holder through the constructor or
 * throws, naming the first id it could not find. getView exposes the root LinearLayout. The get*
 * methods return existing fields under other names, so two getters can hand back the same view,
 * for example getImageViewLeft and getImvLeft.
 */
package app.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.view.ViewProvider;

import au.com.dortelio.ui.view.CasualCalendarView;
import au.com.dortelio.ui.view.CustomClickTextView;

import com.google.android.gms.internal.ads.j10;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class CalendarBinding2 implements ViewProvider {

    /**
     * The root passed to bind and returned by getView; it is the only view here not looked up by
     * id.
     */
    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final CheckBox checkBox;

    public final RelativeLayout relativeLayout;

    public final CustomClickTextView clickText1;

    public final LinearLayout layout1;

    public final LinearLayout layout2;

    public final ImageView image1;

    public final ImageView image2;

    /**
     * Holds the result of j10.a applied to the view found under layout_spinners, not that view
     * itself.
     */
    public final j10 adView;

    public final CustomClickTextView clickText2;

    public final ViewPager2 pager;

    public final CustomClickTextView clickText3;

    public final CasualCalendarView calendarView;

    /**
     * Parameter order differs from field order: calendarView comes third and clickText3
     * thirteenth, so a new call must follow this list, not the fields. References are stored
     * without null checks; bind reaches this only after every lookup returned non-null.
     */
    public CalendarBinding2(LinearLayout rootLayout, CustomClickTextView clickText1,
        CasualCalendarView calendarView, CheckBox checkBox, ImageView image1, ImageView image2,
        j10 adView, LinearLayout layout1, LinearLayout layout2, RecyclerView recyclerView,
        RelativeLayout relativeLayout, CustomClickTextView clickText2, CustomClickTextView clickText3,
        ViewPager2 pager) {
        this.rootLayout = rootLayout;
        this.clickText1 = clickText1;
        this.calendarView = calendarView;
        this.checkBox = checkBox;
        this.image1 = image1;
        this.image2 = image2;
        this.adView = adView;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.recyclerView = recyclerView;
        this.relativeLayout = relativeLayout;
        this.clickText2 = clickText2;
        this.clickText3 = clickText3;
        this.pager = pager;
    }

    @Override
    public final View getView() {
        return rootLayout;
    }

    /** relativeLayout, under the name the callers use. */
    @NonNull
    public RelativeLayout getRlSubmit() {
        // relativeLayout was bound from rl_submit.
        return relativeLayout;
    }

    /** clickText2, under the name the callers use. */
    @NonNull
    public CustomClickTextView getTvNumBooking() {
        // clickText2 was bound from tv_num_booking.
        return clickText2;
    }

    /** image1, under the name the callers use. */
    @NonNull
    public ImageView getImageViewLeft() {
        // image1 was bound from imv_left; getImvLeft returns the same object.
        return image1;
    }

    /** image2, under the name the callers use. */
    @NonNull
    public ImageView getImageViewRight() {
        // image2 was bound from imv_right; getImvRight returns the same object.
        return image2;
    }

    /** adView, under the name the callers use. */
    @NonNull
    public j10 getSpinnerLayout() {
        // adView is the j10.a result built from the layout_spinners view.
        return adView;
    }

    /** layout2, under the name the callers use. */
    @NonNull
    public LinearLayout getWeekPagerLayout() {
        // layout2 was bound from ll_week_pager; layout1, from ll_week, has no getter.
        return layout2;
    }

    /** Inflates activity_casual_booking without a parent. */
    @NonNull
    public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates activity_casual_booking; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static CalendarBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The literal false means the inflater only takes layout params from parent. Attaching is
        // done below by addView, so attachToParent true with a null parent throws at that call.
        View root = inflater.inflate(LayoutRes.activity_casual_booking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws while the root is already inside
        // parent.
        return bind(root);
    }

    /** Binds a view inflated from activity_casual_booking; its root must be a LinearLayout. */
    @NonNull
    public static CalendarBinding2 bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException rather than the missing-view exception.
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        // Each step stores its id before searching, and a null result leaves this block with id
        // still set, so the code after the block reports exactly the first missing view. Example:
        // if btn_availability is found and btn_submit is not, id ends as ViewIds.btn_submit and no
        // later id is searched.
        miss: {
            id = ViewIds.btn_availability;
            // findChildViewById searches the root's descendants. A view found under the id but of
            // another class fails the cast with ClassCastException.
            CustomClickTextView clickText1 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText1 == null) break miss;
            id = ViewIds.btn_submit;
            CustomClickTextView clickText3 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText3 == null) break miss;
            id = ViewIds.calendar_view;
            CasualCalendarView calendarView = (CasualCalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) break miss;
            id = ViewIds.cb_point;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) break miss;
            id = ViewIds.imv_left;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) break miss;
            id = ViewIds.imv_right;
            ImageView image2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) break miss;
            id = ViewIds.layout_spinners;
            View adViewView = ViewBindings.findChildViewById(rootView, id);
            if (adViewView == null) break miss;
            // The raw view is null-checked first, so j10.a only receives a view that was found.
            j10 adView = j10.a(adViewView);
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // layout_toolbar must exist, but the value returned by na_2.b is dropped, so the
            // holder keeps no field for it.
            na_2.b(toolbar);
            id = ViewIds.ll_week;
            LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout1 == null) break miss;
            id = ViewIds.ll_week_pager;
            LinearLayout layout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout2 == null) break miss;
            id = ViewIds.mcv_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) break miss;
            id = ViewIds.rev_days;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.rl_submit;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) break miss;
            id = ViewIds.tv_num_booking;
            CustomClickTextView clickText2 = (CustomClickTextView) ViewBindings.findChildViewById(rootView, id);
            if (clickText2 == null) break miss;
            // Arguments follow the constructor's order, not the lookup order: clickText3, found
            // second, is passed thirteenth.
            return new CalendarBinding2(root, clickText1, calendarView, checkBox, image1, image2, adView, layout1, layout2, recyclerView, relativeLayout, clickText2, clickText3, pager);
        }
        // getResourceName returns the package:type/entry form, so the message ends in something
        // like id/btn_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** image1, under the name its host gives it. */
    @NonNull
    public ImageView getImvLeft() {
        // Same object as getImageViewLeft.
        return image1;
    }

    /** image2, under the name its host gives it. */
    @NonNull
    public ImageView getImvRight() {
        // Same object as getImageViewRight.
        return image2;
    }

    /** clickText3, under the name its host gives it. */
    @NonNull
    public CustomClickTextView getBtnSubmit() {
        // clickText3 was bound from btn_submit.
        return clickText3;
    }

    /** pager, under the name the callers use. */
    @NonNull
    public ViewPager2 getClickName() {
        // pager was bound from mcv_pager.
        return pager;
    }
}
