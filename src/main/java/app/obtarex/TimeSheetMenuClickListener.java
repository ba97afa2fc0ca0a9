/*
 * Handles a pick in a time sheet row's popup menu by reusing the adapter's DateTimePickerDialog.
 * It sets the title, the default date and a TimeSheetTimePickListener bound to this time sheet,
 * adapter and holder, then shows the dialog. The chosen item is never inspected, so every item
 * opens the dialog.
 */
package app.obtarex;

import android.view.MenuItem;
import android.widget.PopupMenu;

import au.com.dortelio.domain.model.TimeSheetModel;
import au.com.dortelio.ui.base.BaseActivity;

import app.datetime.DateTimePickerDialog;

import app.di.StringResources;

import roster.RosterTimeSheetAdapter;

import java.util.Date;

public final class TimeSheetMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final TimeSheetViewHolder $holder;
    public final RosterTimeSheetAdapter $presenter;
    public final TimeSheetModel $timeSheet;

    public TimeSheetMenuClickListener(RosterTimeSheetAdapter rosterTimeSheetAdapter,
            TimeSheetModel timeSheetModel,
            TimeSheetViewHolder timeSheetViewHolder) {
        this.$presenter = rosterTimeSheetAdapter;
        this.$timeSheet = timeSheetModel;
        this.$holder = timeSheetViewHolder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The title reads check in when getCheckInTime() is empty and check out otherwise.
        // getPayload() must return a DateTimePickerDialog and getContext() a BaseActivity, or the
        // casts throw.
        RosterTimeSheetAdapter rosterTimeSheetAdapter = this.$presenter;
        ((DateTimePickerDialog) rosterTimeSheetAdapter.getPayload()).title = ((BaseActivity) rosterTimeSheetAdapter.getContext()).getString(this.$timeSheet.getCheckInTime().length() == 0 ? StringResources.check_staff_in : StringResources.check_staff_out);
        ((DateTimePickerDialog) rosterTimeSheetAdapter.getPayload()).defaultDate = new Date();
        ((DateTimePickerDialog) rosterTimeSheetAdapter.getPayload()).pickListener = new TimeSheetTimePickListener(
                this.$timeSheet, rosterTimeSheetAdapter,
                this.$holder);
        ((DateTimePickerDialog) rosterTimeSheetAdapter.getPayload()).show();
        // Returning false tells PopupMenu that the click was not consumed.
        return false;
    }
}
