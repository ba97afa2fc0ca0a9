/*
 * Keeps the repository and a state holder seeded with one RequestOptions value; stateView refers
 * to that same holder, so readers of either field see identical state.
 */
package au.com.dortelio.ui.injurylist;

import app.model.RequestOptions;

import app.sync.ReportRepository2;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class IncidentListViewModel extends BaseViewModel {
    public final ReportRepository2 repository;
    public final StateFlowHolder state;

    public final StateFlowHolder stateView;

    public IncidentListViewModel(ReportRepository2 repository) {
        super();

        this.repository = repository;
        // A new RequestOptions is made for each view model, so instances never share their
        // starting state object.
        this.state = FlowUtils.stateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        this.stateView = state;
    }
}
