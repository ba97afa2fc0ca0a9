/*
 * Holds the views of one screen that were found elsewhere: a LinearLayout root, a calendar, a
 * divider, a swipe-to-refresh layout, a swipe list and two spinners. The constructor only stores
 * the references it is given and looks nothing up, so every argument should come from the same
 * inflated tree. getView returns the root for the caller to attach, and three getters return the
 * refresh layout, the list and the second spinner under other names.
 */
package app.binding2;

import androidx.annotation.NonNull;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import au.com.dortelio.ui.view.CalendarView;
import au.com.dortelio.ui.view.swipelistview.SwipeListView;

import app.view.ViewProvider;

public final class CalendarSwipeBinding implements ViewProvider {
    public final LinearLayout root;
    public final CalendarView calendarView;
    public final View divider;
    public final SwipeRefreshLayout swipeRefresh;
    public final SwipeListView swipeListView;
    public final Spinner spinnerFirst;
    public final Spinner spinnerSecond;

    public CalendarSwipeBinding(LinearLayout root, CalendarView calendarView, View divider,
            SwipeRefreshLayout swipeRefresh, SwipeListView swipeListView, Spinner spinnerFirst,
            Spinner spinnerSecond) {
        this.root = root;
        this.calendarView = calendarView;
        this.divider = divider;
        this.swipeRefresh = swipeRefresh;
        this.swipeListView = swipeListView;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
    }

    /**
     * Returns the root LinearLayout rather than any inner view.
     */
    @Override
    public final View getView() {
        return root;
    }

    /** swipeRefresh, under the name its host gives it. */
    @NonNull
    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefresh;
    }

    /** swipeListView, under the name its host gives it. */
    @NonNull
    public SwipeListView getListView() {
        return swipeListView;
    }

    /** spinnerSecond, under the name its host gives it. */
    @NonNull
    public Spinner getSpinnerFilter() {
        return spinnerSecond;
    }
}
