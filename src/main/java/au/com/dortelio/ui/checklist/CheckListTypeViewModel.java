package au.com.dortelio.ui.checklist;

import app.model.RequestOptions;

import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

/**
 * Holds the repository and a single UI state flow that is exposed under two field names.
 */
public final class CheckListTypeViewModel extends BaseViewModel {
    public final ReportRepository3 repository;
    public final StateFlowHolder uiState;
    public final StateFlowHolder uiStateFlow;

    public CheckListTypeViewModel(ReportRepository3 reportRepository) {
        this.repository = reportRepository;
        // uiState and uiStateFlow share this one holder, so a write through either is seen through
        // both.
        StateFlowHolder stateFlow = FlowUtils.createStateFlow$default(new RequestOptions(false, true, null, null, null, null, 61));
        this.uiState = stateFlow;
        this.uiStateFlow = stateFlow;
    }

    /** The checklist types state, under the name the list observes. */
    public final StateFlowHolder getChecklistTypes() {
        return uiStateFlow;
    }

    /** The same state, under the name the list's requests report to. */
    public final StateFlowHolder getChecklistTypesState() {
        return uiState;
    }
}
