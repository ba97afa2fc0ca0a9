package au.com.dortelio.ui.login;

import app.holder.ItemChildDetailBinding;

import app.sync.ReportRepository;

import app.store.MultiTypeHolder;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

/**
 * Each pair of fields points at the same flow object, so either name reaches the same stream.
 */
public final class LoginViewModel extends BaseViewModel {

    public final ItemChildDetailBinding authRepository;

    public final ReportRepository preferences;

    public final MultiTypeHolder session;

    public final EventFlow events;

    public final EventFlow eventsFlow;

    public final EventFlow state;

    public final EventFlow stateFlow;

    public final EventFlow refresh;

    public final EventFlow refreshFlow;

    public LoginViewModel(
            ItemChildDetailBinding authRepository,
            ReportRepository preferences,
            MultiTypeHolder session) {
        this.authRepository = authRepository;
        this.preferences = preferences;
        this.session = session;
        // Three separate flows are created, so events, state and refresh never share emissions
        // with each other.
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
        EventFlow createEventFlow2 = FlowUtils.createEventFlow(0, 7, null);
        this.state = createEventFlow2;
        this.stateFlow = createEventFlow2;
        EventFlow createEventFlow3 = FlowUtils.createEventFlow(0, 7, null);
        this.refresh = createEventFlow3;
        this.refreshFlow = createEventFlow3;
    }
}
