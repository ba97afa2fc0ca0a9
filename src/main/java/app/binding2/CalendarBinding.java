/*
 * Gives typed access to the fragment_calendar layout: a LinearLayout root with a CalendarView, a
 * plain View, a RecyclerView and a CustomTextView. Both inflate overloads end in bind. bind looks
 * up each child by id, also requires the toolbar, and builds the binding only when all five are
 * present. A missing child raises a NullPointerException naming its id; a child of the wrong class
 * raises ClassCastException at its cast. getMonthText and getEmptyView return textView and view
 * under other names.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.CustomTextView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import app.di.LayoutRes;
import app.di.ViewIds;
import com.google.android.gms.internal.ads.na_2;

public final class CalendarBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final View view;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomTextView textView;

    public CalendarBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull CalendarView calendarView,
            @NonNull View view,
            @NonNull RecyclerView recyclerView,
            @NonNull CustomTextView textView
    ) {
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
        this.view = view;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getView() {
        return rootLayout;
    }

    /** textView, under the name the callers use. */
    @NonNull
    public CustomTextView getMonthText() {
        return textView;
    }

    /** view, under the name the callers use. */
    @NonNull
    public View getEmptyView() {
        return view;
    }

    /** Inflates fragment_calendar without a parent. */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates fragment_calendar; the parent only lends its layout params unless attachToParent is true. */
    @NonNull
    public static CalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.fragment_calendar, parent, false);
        // When attachToParent is true, parent must not be null or addView throws. The view is
        // attached before bind, so a bind failure leaves it in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds a view inflated from fragment_calendar; its root must be a LinearLayout. */
    @NonNull
    public static CalendarBinding bind(@NonNull View rootView) {
        LinearLayout root = (LinearLayout) rootView;
        // id holds the view being looked up, so a missing one is named in the exception.
        int id;
        miss: {
            id = ViewIds.calendar_calendar_view;
            // findChildViewById returns null when the id is not found, and casting null is
            // allowed. This cast fails only if a view with this id exists but belongs to another
            // class.
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) break miss;
            // The calendar_empty_white_view child is typed only as View, so any view class passes.
            // It is stored as view and returned by getEmptyView.
            id = ViewIds.calendar_empty_white_view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) break miss;
            id = ViewIds.calendar_recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) break miss;
            id = ViewIds.calendar_tv_events;
            CustomTextView textView = (CustomTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) break miss;
            id = ViewIds.layout_toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) break miss;
            // The toolbar must exist, but it is only passed to na_2.b and never stored in a field.
            na_2.b(toolbar);
            return new CalendarBinding(root, calendarView, view, recyclerView, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
