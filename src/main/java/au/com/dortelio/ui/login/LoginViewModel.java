/*
 * Holds three injected collaborators and the flows a login screen observes. Three event flows are
 * made with identical FlowUtils arguments, and each is reachable under two field names. The events
 * flow is also reachable as ssoEvents, so three names share that one instance. loginState is a
 * plain MutableSharedFlow set by its field initializer, which runs before the constructor body.
 * With no replay, no extra buffer and SUSPEND, a collector sees only states emitted after it
 * subscribes, and an emit waits until each current subscriber takes the value.
 */
package au.com.dortelio.ui.login;

import app.holder.ItemChildDetailBinding;

import app.model.LoginUiState;

import app.sync.ReportRepository;

import app.store.MultiTypeHolder;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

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

    /** The SSO check's repository: the same object as preferences. */
    public final ReportRepository ssoRepository;

    /** The SSO check's results: the same flow as events. */
    public final EventFlow ssoEvents;

    /** The login screen's states (LoginUiState). */
    public final MutableSharedFlow<LoginUiState> loginState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

    public LoginViewModel(
            ItemChildDetailBinding authRepository,
            ReportRepository preferences,
            MultiTypeHolder session) {
        this.authRepository = authRepository;
        this.preferences = preferences;
        this.session = session;
        this.ssoRepository = preferences;
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
        this.ssoEvents = createEventFlow;
        // A separate flow for state, so values sent here never reach collectors of events.
        EventFlow createEventFlow2 = FlowUtils.createEventFlow(0, 7, null);
        this.state = createEventFlow2;
        this.stateFlow = createEventFlow2;
        EventFlow createEventFlow3 = FlowUtils.createEventFlow(0, 7, null);
        this.refresh = createEventFlow3;
        this.refreshFlow = createEventFlow3;
    }
}
