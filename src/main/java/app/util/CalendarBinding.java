package app.util;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.view.ViewProvider;

/**
 * A dialog built around one calendar view (its host builds it): kind 3 is dialog_multiple_date, a
 * LinearLayout root holding the MaterialCalendarView (calendarView) the not-attending screen picks
 * its days in.
 */
public final class CalendarBinding implements ViewProvider {
    public final int kind;

    /** The calendar view. */
    @NonNull
    public final View view;

    @NonNull
    public final LinearLayout root;

    public CalendarBinding(int kind, @NonNull View view, @NonNull LinearLayout root) {
        this.kind = kind;
        this.view = view;
        this.root = root;
    }

    /** The calendar view, as the dialog's OK handler names it. */
    @NonNull
    public View getCalendarView() {
        return view;
    }

    @Override
    @NonNull
    public View getView() {
        return root;
    }
}
