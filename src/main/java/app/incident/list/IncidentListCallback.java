/*
 * Applies view-model results to the incident list screen. Mode 0 takes a List: it always stops the
 * swipe-refresh spinner and, only when the list is non-null, puts a new MultiViewAdapter on the
 * list view. Any other mode takes an InjuryModel and, when it is non-null, opens
 * InjuryDetailActivity with it through the activity's report launcher.
 */
package app.incident.list;

import android.content.Intent;

import au.com.dortelio.domain.model.InjuryModel;
import au.com.dortelio.ui.injurydetails.InjuryDetailActivity;
import au.com.dortelio.ui.injurylist.IncidentListActivity;

import roster.MultiViewAdapter;

import app.ui.BaseViewModelObserver;

import app.binding2.SwipeListTextBinding;

import java.util.List;

public final class IncidentListCallback extends BaseViewModelObserver {

    public final int mode;
    public final IncidentListActivity activity;

    public IncidentListCallback(IncidentListActivity activity, int mode) {
        super(activity);
        this.mode = mode;
        this.activity = activity;
    }

    // region Public API

    @Override
    public void onSuccess(Object result) {
        switch (mode) {
            case 0: {
                List incident = (List) result;
                super.onSuccess(incident);
                IncidentListActivity activity = this.activity;
                int flag = IncidentListActivity.DEFAULT_FLAG;
                // The spinner stops even when the list is null, so a failed or empty load does not
                // leave it spinning.
                activity.getBinding().swipeRefresh.setRefreshing(false);
                if (incident != null) {
                    SwipeListTextBinding binding = activity.getBinding();
                    // The adapter is replaced with a new one on every result rather than updated
                    // in place.
                    MultiViewAdapter adapter = new MultiViewAdapter(13, activity, incident);
                    binding.listView.setAdapter(adapter);
                }
                break;
            }
            default: {
                InjuryModel entry = (InjuryModel) result;
                super.onSuccess(entry);
                IncidentListActivity activity = this.activity;
                // A null entry does nothing beyond the base observer's handling, so no detail
                // screen opens.
                if (entry != null) {
                    Intent intent = new Intent(activity, InjuryDetailActivity.class);
                    intent.putExtra("intent_injury_detail", entry);
                    activity.getReportLauncher().launch(intent);
                }
            }
        }
    }
    // endregion
}
