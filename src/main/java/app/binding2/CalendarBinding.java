package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewProvider;
import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.CustomTextView;

/**
 * A calendar view, a recycler view and a text view under a LinearLayout root.
 */
public final class CalendarBinding implements ViewProvider {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Typed as a plain View, so any view class is accepted. Callers get no subclass methods
     * without a cast.
     */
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
}
