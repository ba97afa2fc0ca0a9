/*
 * Row holder whose item view is the binding's FrameLayout; taps go to a ViewClickListener and long
 * presses to a CasualDayLongClickListener, each given the adapter, this holder and the adapter's
 * recycler view.
 */
package app.calendar;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DialogBinding;
import childdetail.ViewClickListener;

import au.com.dortelio.ui.view.CasualCalendarView;

public final class CalendarViewHolder extends RecyclerView.ViewHolder {
    public final DialogBinding binding;

    public CalendarViewHolder(CalendarAdapter calendarAdapter, DialogBinding dialogBinding) {
        super((FrameLayout) dialogBinding.owner);
        this.binding = dialogBinding;
        View view = (FrameLayout) dialogBinding.owner;
        // Throws ClassCastException if the adapter's recycler view is not a CasualCalendarView.
        CasualCalendarView casualCalendarView = (CasualCalendarView) calendarAdapter.getMRecyclerView();
        view.setOnClickListener(new ViewClickListener(calendarAdapter, this, casualCalendarView, 19));
        view.setOnLongClickListener(new CasualDayLongClickListener(calendarAdapter, this, (CasualCalendarView) calendarAdapter.getMRecyclerView()));
    }
}
