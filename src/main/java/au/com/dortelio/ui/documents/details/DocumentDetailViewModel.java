/*
 * ViewModel holding a ReportRepository and a ReportRepository3, a UI state holder seeded with a
 * RequestOptions value and an event flow from FlowUtils.createFlow. Each public field is the same
 * object as its mutable partner, so updates or emissions through either name are visible through
 * both.
 */
package au.com.dortelio.ui.documents.details;

import app.model.RequestOptions;

import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;
import flow.StateFlowHolder;

public final class DocumentDetailViewModel extends BaseViewModel {

    public final EventFlow mutableEvents;
    public final EventFlow events;
    public final StateFlowHolder mutableUiState;
    public final StateFlowHolder uiState;
    public final ReportRepository repository;
    public final ReportRepository3 useCase;


    public DocumentDetailViewModel(

        ReportRepository repository,
        ReportRepository3 useCase
    ) {
        this.repository = repository;
        this.useCase = useCase;
        this.mutableUiState = FlowUtils.createStateHolder(
            new RequestOptions(false, true, null, null, null, null, 61)
        );
        this.uiState = mutableUiState;
        // The arguments are passed unchanged to FlowUtils.createFlow; events then refers to this
        // same flow.
        this.mutableEvents = FlowUtils.createFlow(0, 7, null);
        this.events = mutableEvents;
    }

}
