/*
 * Spinner selection listener for ChildrenAttendancesActivity: whichever item is picked, the
 * activity reloads its attendances by calling loadAttendances(0), and clearing the selection does
 * nothing. The mode value picks a branch, but every branch shown behaves the same.
 */
package app.attendance;

import android.view.View;
import android.widget.AdapterView;

import au.com.dortelio.ui.childrenattendances.ChildrenAttendancesActivity;

public final class ChildrenSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ ChildrenAttendancesActivity activity;

    public /* synthetic */ ChildrenSpinnerListener(ChildrenAttendancesActivity childrenAttendancesActivity, int mode) {
        this.mode = mode;
        this.activity = childrenAttendancesActivity;
    }

    private final void noSelectionFirst(AdapterView adapterView) {}

    private final void noSelectionDefault(AdapterView adapterView) {}

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ChildrenAttendancesActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                int page = ChildrenAttendancesActivity.DEFAULT_PAGE;
                activity.loadAttendances(0);
                return;
            }
            default: {
                int page = ChildrenAttendancesActivity.DEFAULT_PAGE;
                activity.loadAttendances(0);
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        // No branch acts when the selection is cleared, so the attendances loaded last stay as
        // they are.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
