/*
 * View model that keeps a ReportSource and a ReportRepository3 and exposes two flows: a state flow
 * seeded with a RequestOptions, and an event flow from FlowUtils.createEventFlow, each published
 * under a second name.
 */
package au.com.dortelio.ui.excursion;

import flow.FlowUtils;
import flow.StateFlowHolder;
import app.model.RequestOptions;
import kotlinx.coroutines.flow.MutableSharedFlow;
import app.sync.ReportRepository3;
import app.sync.ReportSource;
import app.ui.BaseViewModel;

public final class ExcursionViewModel extends BaseViewModel {
    public final ReportSource repository;
    public final ReportRepository3 settings;
    public final StateFlowHolder mutableUiState;
    public final StateFlowHolder uiState;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public ExcursionViewModel(
        ReportSource repository,
        ReportRepository3 settings
    ) {
        super();
        this.repository = repository;
        this.settings = settings;
        this.mutableUiState = FlowUtils.createStateFlow(new RequestOptions(
            false,
            true,
            null,
            null,
            null,
            null,
            61
        ));
        // uiState and mutableUiState refer to the same StateFlowHolder, and events and
        // mutableEvents below share one MutableSharedFlow, so both names of each pair see every
        // update.
        this.uiState = this.mutableUiState;
        this.mutableEvents = FlowUtils.createEventFlow(0, 7, null);
        this.events = this.mutableEvents;
    }
}
