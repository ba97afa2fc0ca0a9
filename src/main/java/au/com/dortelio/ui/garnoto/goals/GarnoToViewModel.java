/*
 * View model that holds a ReportRepository3 and exposes a state flow, seeded with a fixed
 * RequestOptions value, under two field names.
 */
package au.com.dortelio.ui.garnoto.goals;

import app.model.RequestOptions;

import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class GarnoToViewModel extends BaseViewModel {

    public final ReportRepository3 repository;

    public final StateFlowHolder goalState;

    public final StateFlowHolder goalStateFlow;

    public GarnoToViewModel(ReportRepository3 repository) {
        super();
        this.repository = repository;
        this.goalState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        // goalStateFlow and goalState are the same holder, so either name reads the same state.
        this.goalStateFlow = this.goalState;
    }
}
