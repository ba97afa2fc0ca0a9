/*
 * Serves the medication list screen both as a refresh callback and as a popup menu listener. Both
 * paths reload medications with false. The menu path first sets the activity's filter and title
 * from the chosen item.
 */
package app.ui.medication;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener;

import au.com.dortelio.ui.medicationlist.MedicationListActivity;

import app.animation.CameraSupplier;

import app.binding2.SwipeListBinding;

import app.di.ViewIds;

public final class MedicationMenuListener implements CameraSupplier, OnMenuItemClickListener
{
    public final MedicationListActivity activity;

    public MedicationMenuListener(MedicationListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRefresh()
    {
        activity.loadMedications(false);
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem)
    {
        // A null menu item is allowed: itemId stays null and falls through to the Incomplete
        // filter, and the title is set to null.
        Integer itemId = (menuItem != null) ? Integer.valueOf(menuItem.getItemId()) : null;

        String status;
        // medication_list_all maps to All, medication_list_completed maps to Completed, and any
        // other id, or no id, maps to Incomplete.
        if (itemId == null || itemId.intValue() != ViewIds.medication_list_all)
            status = itemId == null || itemId.intValue() != ViewIds.medication_list_completed ? "Incomplete" : "Completed";
        else
            status = "All";

        // Set before the reload, so it is in place when loadMedications runs.
        activity.filter = status;

        SwipeListBinding binding = activity.getBinding();
        binding.titleText.setText(menuItem != null ? menuItem.getTitle() : null);

        activity.loadMedications(false);
        // Returning false tells PopupMenu the click was not consumed.
        return false;
    }
}
