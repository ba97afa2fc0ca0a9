/*
 * Holds the collaborators of the board-details view model and the flows it exposes: one state flow
 * seeded with an initial RequestOptions, and two shared flows for events and effects. The
 * constructor stores all four injected collaborators unchanged. Each flow is published under two
 * field names that point to the same object, so a value emitted through one name reaches
 * collectors of the other.
 */
package au.com.dortelio.ui.board.boarddetails;

import app.model.RequestOptions;
import app.sync.ReportRepository2;
import app.sync.ReportRepository3;
import app.sync.ServiceHolder;
import app.ui.BaseViewModel;
import app.media.upload.ApiClient;

import flow.FlowUtils;
import flow.SharedFlowHolder;
import flow.StateFlowHolder;

public final class BoardDetailsViewModel extends BaseViewModel {
    public final ApiClient boardRepository;

    public final SharedFlowHolder events;
    public final SharedFlowHolder eventsFlow;

    public final SharedFlowHolder effects;
    public final SharedFlowHolder effectsFlow;

    public final StateFlowHolder uiState;
    public final StateFlowHolder uiStateFlow;
    public final ReportRepository3 interactor;
    public final ReportRepository2 navigator;
    public final ServiceHolder resources;

    public BoardDetailsViewModel(
        ApiClient apiClient,
        ReportRepository3 reportRepository3,
        ReportRepository2 reportRepository2,
        ServiceHolder serviceHolder) {
        this.boardRepository = apiClient;
        this.interactor = reportRepository3;
        this.navigator = reportRepository2;
        this.resources = serviceHolder;
        // uiState and uiStateFlow share this one state flow, seeded from a RequestOptions built
        // with fixed constructor arguments.
        this.uiState = FlowUtils.createStateFlow(new RequestOptions(
                false, true, null, null, null, null, 61
        ));
        this.uiStateFlow = this.uiState;
        // events and effects are separate shared flows built with the same arguments, so an
        // emission on one never reaches collectors of the other.
        this.events = FlowUtils.createSharedFlow(0, 7, null);
        this.eventsFlow = this.events;
        this.effects = FlowUtils.createSharedFlow(0, 7, null);
        this.effectsFlow = this.effects;
    }
}
