/*
 * Stores the injected ReportRepository and exposes one state flow, seeded with a fixed
 * RequestOptions, under both uiState and uiStateFlow, which refer to the same object.
 */
package au.com.dortelio.ui.board.listboard;

import app.model.RequestOptions;
import app.sync.ReportRepository;
import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class ListBoardViewModel extends BaseViewModel {
    public final ReportRepository repository;

    public final StateFlowHolder uiState;
    public final StateFlowHolder uiStateFlow;

    public ListBoardViewModel(ReportRepository ReportRepository) {
        this.repository = ReportRepository;
        this.uiState = FlowUtils.createStateFlow(new RequestOptions(
                false, true, null, null, null, null, 61
        ));
        this.uiStateFlow = this.uiState;
    }
}
