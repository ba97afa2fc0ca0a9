/*
 * Stores four injected collaborators and builds three independent shared flows: events, effects
 * and uiEvents. Each flow is also reachable through a Flow-suffixed alias that is the same object.
 */
package au.com.dortelio.ui.bottlesdetail;

import app.sync.ReportRepository3;
import app.sync.RosterRepository;
import app.ui.BaseViewModel;
import app.media.upload.ApiClient;

import flow.FlowUtils;
import flow.SharedFlowHolder;

public final class LanreZaViewModel extends BaseViewModel {
    public final ApiClient bottleRef;

    public final SharedFlowHolder events;
    public final SharedFlowHolder eventsFlow;

    public final SharedFlowHolder effects;
    public final SharedFlowHolder effectsFlow;

    public final ReportRepository3 repository;
    public final RosterRepository firstArg;
    public final RosterRepository secondArg;
    public final SharedFlowHolder uiEvents;
    public final SharedFlowHolder uiEventsFlow;

    public LanreZaViewModel(
        ReportRepository3 reportRepository3,
        ApiClient bottleRef,
        RosterRepository rosterRepository,
        RosterRepository rosterRepository2) {
        this.repository = reportRepository3;
        this.bottleRef = bottleRef;
        // firstArg and secondArg share the RosterRepository type, so the order of the constructor
        // arguments alone decides which instance goes into which field. Swapping the arguments at
        // the call site swaps them here.
        this.firstArg = rosterRepository;
        this.secondArg = rosterRepository2;
        this.events = FlowUtils.createSharedFlow(0, 7, null);
        this.eventsFlow = this.events;
        this.effects = FlowUtils.createSharedFlow(0, 7, null);
        this.effectsFlow = this.effects;
        this.uiEvents = FlowUtils.createSharedFlow(0, 7, null);
        this.uiEventsFlow = this.uiEvents;
    }
}
