/*
 * Wraps two layouts in one binding type; each has a LinearLayout root with four CustomTextView
 * children. inflate builds the binding from item_qip_exceeding_theme and tags it layoutVariant 0.
 * bind takes a tree carrying the items_staff_diary ids and tags it 1. Both walk their four ids in
 * turn and throw a NullPointerException naming the first id not found. The many getters return the
 * same four fields under names taken from each layout, so which getter fits depends on the variant
 * that was bound.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import app.di.LayoutRes;
import app.di.ViewIds;
import app.view.ViewProvider;
import au.com.dortelio.ui.view.CustomTextView;

public final class DalveLixItemBinding implements ViewProvider {
    // Which of the layouts sharing this binding was bound.
    public final int layoutVariant;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CustomTextView firstTextView;

    @NonNull
    public final CustomTextView secondTextView;

    @NonNull
    public final CustomTextView thirdTextView;

    @NonNull
    public final CustomTextView fourthTextView;

    public DalveLixItemBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CustomTextView firstTextView,
            @NonNull CustomTextView secondTextView,
            @NonNull CustomTextView thirdTextView,
            @NonNull CustomTextView fourthTextView,
            int layoutVariant
    ) {
        // layoutVariant is 0 when the binding comes from inflate and 1 when it comes from bind.
        // The constructor accepts any int.
        this.layoutVariant = layoutVariant;
        this.rootLayout = rootLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override
    @NonNull
    public View getView() {
        // Every layout variant has the same root view.
        switch (layoutVariant) {
            case 0:
                return rootLayout;

            default:
                return rootLayout;
        }
    }

    @NonNull
    public static DalveLixItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull LinearLayout root
    ) {
        // The LinearLayout argument only supplies layout params. attachToRoot is false, so the
        // item is never added to it, and the caller adds it if needed.
        View itemView = inflater.inflate(
                LayoutRes.item_qip_exceeding_theme,
                root,
                false
        );

        // viewId is updated before each lookup, so the exception after the nested checks names
        // whichever id was not found.
        int viewId = ViewIds.item_qip_lb_exceeding_theme;

        CustomTextView lbExceedingTheme = (CustomTextView)
                ViewBindings.findChildViewById(itemView, viewId);

        if (lbExceedingTheme != null) {
            viewId = ViewIds.item_qip_tv_exceeding_theme_1;

            CustomTextView tvExceedingTheme1 = (CustomTextView)
                    ViewBindings.findChildViewById(itemView, viewId);

            if (tvExceedingTheme1 != null) {
                viewId = ViewIds.item_qip_tv_exceeding_theme_2;

                CustomTextView tvExceedingTheme2 = (CustomTextView)
                        ViewBindings.findChildViewById(itemView, viewId);

                if (tvExceedingTheme2 != null) {
                    viewId = ViewIds.item_qip_tv_exceeding_theme_3;

                    CustomTextView tvExceedingTheme3 = (CustomTextView)
                            ViewBindings.findChildViewById(itemView, viewId);

                    if (tvExceedingTheme3 != null) {
                        // The root is cast to LinearLayout only here, after all four children have
                        // been found. A root of another class therefore fails with
                        // ClassCastException at this point rather than earlier.
                        return new DalveLixItemBinding(
                                (LinearLayout) itemView,
                                lbExceedingTheme,
                                tvExceedingTheme1,
                                tvExceedingTheme2,
                                tvExceedingTheme3,
                                0
                        );
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " +
                        itemView.getResources().getResourceName(viewId)
        );
    }

    @NonNull
    public static DalveLixItemBinding bind(@NonNull View rootView) {
        // bind checks the items_staff_diary ids, not the item_qip ones that inflate checks. Each
        // factory therefore pairs with its own layout.
        int viewId = ViewIds.items_staff_diary_tv_date;

        CustomTextView tvDate = (CustomTextView)
                ViewBindings.findChildViewById(rootView, viewId);

        if (tvDate != null) {
            viewId = ViewIds.items_staff_diary_tv_month;

            CustomTextView tvMonth = (CustomTextView)
                    ViewBindings.findChildViewById(rootView, viewId);

            if (tvMonth != null) {
                viewId = ViewIds.items_staff_diary_tv_time;

                CustomTextView tvTime = (CustomTextView)
                        ViewBindings.findChildViewById(rootView, viewId);

                if (tvTime != null) {
                    viewId = ViewIds.items_staff_diary_tv_year;

                    CustomTextView tvYear = (CustomTextView)
                            ViewBindings.findChildViewById(rootView, viewId);

                    if (tvYear != null) {
                        // Argument order puts date, month, time and year into the first to fourth
                        // text views, and the variant-1 getters below rely on that order.
                        return new DalveLixItemBinding(
                                (LinearLayout) rootView,
                                tvDate,
                                tvMonth,
                                tvTime,
                                tvYear,
                                1
                        );
                    }
                }
            }
        }

        throw new NullPointerException(
                "Missing required view with ID: " +
                        rootView.getResources().getResourceName(viewId)
        );
    }

    /** Variant 1 (the diary date box): the year. */
    @NonNull
    public CustomTextView getYearText() {
        return fourthTextView;
    }

    /** Variant 1 (the diary date box): the month. */
    @NonNull
    public CustomTextView getMonthText() {
        return secondTextView;
    }

    /** Variant 1 (the diary date box): the day of the month. */
    @NonNull
    public CustomTextView getDateText() {
        return firstTextView;
    }

    /** firstTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvDate() {
        return firstTextView;
    }

    /** thirdTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvTime() {
        return thirdTextView;
    }

    /** fourthTextView, under the name its host gives it. */
    @NonNull
    public CustomTextView getTvYear() {
        return fourthTextView;
    }

    /** firstTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getStatusText() {
        // Returns the first text view: the item_qip_lb_exceeding_theme label in variant 0, the
        // date in variant 1.
        return firstTextView;
    }

    /** secondTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getNoteText() {
        // Returns the second text view: item_qip_tv_exceeding_theme_1 in variant 0, the month in
        // variant 1.
        return secondTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getCountText() {
        // Returns the third text view: item_qip_tv_exceeding_theme_2 in variant 0, the time in
        // variant 1.
        return thirdTextView;
    }

    /** fourthTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getActionText() {
        // Returns the fourth text view: item_qip_tv_exceeding_theme_3 in variant 0, the year in
        // variant 1.
        return fourthTextView;
    }

    /** thirdTextView, under the name the callers use. */
    @NonNull
    public CustomTextView getTimeText() {
        return thirdTextView;
    }
}
