/*
 * ViewModel holding a ReportRepository3 as repository and a RosterRepository as useCase, plus a UI
 * state holder seeded with a RequestOptions value and an event flow from FlowUtils.createFlow.
 * Each public field is the same object as its mutable partner, so changes through either name are
 * shared.
 */
package au.com.dortelio.ui.garsalix;

import app.model.RequestOptions;

import app.sync.ReportRepository3;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;
import flow.StateFlowHolder;

public final class GarsaLixViewModel extends BaseViewModel {

    public final EventFlow mutableEvents;
    public final EventFlow events;
    public final StateFlowHolder mutableUiState;
    public final StateFlowHolder uiState;
    public final ReportRepository3 repository;
    public final RosterRepository useCase;


    public GarsaLixViewModel(

        ReportRepository3 repository,
        RosterRepository useCase
    ) {
        this.repository = repository;
        this.useCase = useCase;
        this.mutableUiState = FlowUtils.createStateHolder(
            new RequestOptions(false, true, null, null, null, null, 61)
        );
        this.uiState = mutableUiState;
        // Built with the arguments passed straight to FlowUtils.createFlow; events is assigned
        // this same flow.
        this.mutableEvents = FlowUtils.createFlow(0, 7, null);
        this.events = mutableEvents;
    }

}
