/*
 * Holds state for a single checklist screen. It keeps the screen parameters, a repository, a
 * load-state flow seeded with default request options and an event flow. The items flow is not
 * created here; it is the repository flow carried by the screen parameters. Each state flow and
 * event flow is stored under two field names that point to the same object, so a value written
 * through one name is seen through the other.
 */
package au.com.dortelio.ui.checklist;

import app.model.RequestOptions;

import app.sync.ReportRepository2;
import app.sync.ScreenParams;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

public final class ChecklistViewModel extends BaseViewModel {
    public final kotlinx.coroutines.flow.MutableSharedFlow items;
    public final ReportRepository2 preferences;
    public final MutableStateFlow eventFlow;
    public final MutableStateFlow eventChannel;
    public final StateFlowHolder loadingState;
    public final StateFlowHolder loadingStateFlow;
    public final ScreenParams source;

    public ChecklistViewModel(ScreenParams screenParams, ReportRepository2 reportRepository) {
        this.source = screenParams;
        this.preferences = reportRepository;
        // The list shares this flow with every other holder of the same ScreenParams.
        this.items = screenParams.repository;
        StateFlowHolder stateFlow = FlowUtils.createStateFlow$default(new RequestOptions(false, true, null, null, null, null, 61));
        this.loadingState = stateFlow;
        this.loadingStateFlow = stateFlow;
        MutableStateFlow events = FlowUtils.createFlow$default(0, 7, null);
        // Both fields hold one flow; making separate instances would split the submit events from
        // their observers.
        this.eventChannel = events;
        this.eventFlow = events;
    }

    /** The load state (a checklist), under the name its loader reports to. */
    public final StateFlowHolder getEntityState() {
        return loadingState;
    }

    /** The submit events, under the name their loader reports to. */
    public final MutableStateFlow getGroupEvents() {
        return eventChannel;
    }
}
