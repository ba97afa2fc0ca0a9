/*
 * Reloads the incident list through activity.loadIncidents after a swipe refresh, an OK activity
 * result or a status choice from the popup menu. The menu path first sets activity.status and the
 * empty-list text, so the reload uses the new filter.
 */
package app.incident.list

import action.ActionListener
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import app.binding2.SwipeListTextBinding
import app.di.ViewIds
import au.com.dortelio.ui.injurylist.IncidentListActivity

class IncidentListMenuHandler(
    private val activity: IncidentListActivity
) : OnRefreshListener,
    ActionListener,
    OnMenuItemClickListener {
    override fun onRefresh() {
        activity.loadIncidents()
    }

    override fun onAction(obj: Any?) {
        val activityResult = obj as ActivityResult
        // -1 is Activity.RESULT_OK, so a cancelled activity causes no reload.
        if (activityResult.resultCode == -1) {
            activity.loadIncidents()
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        val itemId = menuItem?.itemId
        // A null item or any other id falls back to "unsigned".
        activity.status = when {
            itemId != null && itemId == ViewIds.incident_list_all -> "all"
            itemId != null && itemId == ViewIds.incident_list_signed -> "signed"
            itemId != null && itemId == ViewIds.incident_list_draft -> "draft"
            else -> "unsigned"
        }

        (activity.binding as SwipeListTextBinding).emptyText.text = menuItem?.title
        activity.loadIncidents()
        // Returns false, so the click is not reported as consumed.
        return false
    }
}
