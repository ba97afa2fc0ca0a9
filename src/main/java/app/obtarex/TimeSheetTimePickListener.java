package app.obtarex;

import app.datetime.DateSelectionCallback;
import app.ui.ItemClickListener;

import au.com.dortelio.domain.model.TimeSheetModel;

import roster.RosterTimeSheetAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The time picked in the timesheet row's check-in/check-out picker. The row goes to the adapter's
 * listener (the timesheet screen, which submits it) stamped with the picked time, as "HH:mm" after
 * the row's report date, and with "checkin" when the row has no check-in time yet, else "checkout".
 */
public final class TimeSheetTimePickListener implements DateSelectionCallback {
    public final TimeSheetModel timeSheet;
    public final RosterTimeSheetAdapter adapter;
    public final TimeSheetViewHolder holder;

    public TimeSheetTimePickListener(TimeSheetModel timeSheet, RosterTimeSheetAdapter adapter,
            TimeSheetViewHolder holder) {
        this.timeSheet = timeSheet;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onDateSelected(Date date) {
        TimeSheetModel row = timeSheet;
        // In time sheet mode the adapter's secondary field is its "HH:mm" formatter.
        String time = ((SimpleDateFormat) adapter.getSecondary()).format(date);
        String statusTime = row.getReportDate().length() == 0 ? time : row.getReportDate() + " " + time;
        String status = row.getCheckInTime().length() == 0 ? "checkin" : "checkout";
        TimeSheetModel stamped = new TimeSheetModel(row.getStaffId(), row.getStaffName(),
                row.getRosterIn(), row.getRosterOut(), row.getRosterHours(), row.getCheckInTime(),
                row.getCheckOutTime(), row.getFromInOut(), statusTime, status, row.getReportDate(),
                row.getDayOfWeek(), row.getLunch(), row.getLeaveType(), row.getNotes());
        ItemClickListener listener = adapter.getListener();
        if (listener != null) {
            listener.onItemClick(stamped, holder.itemView, holder.getBindingAdapterPosition());
        }
    }
}
