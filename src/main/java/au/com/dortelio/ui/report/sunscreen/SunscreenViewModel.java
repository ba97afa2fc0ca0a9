/*
 * Holds two RosterRepository references, a request state holder and an event flow, and the holder
 * and the flow are each exposed under two names.
 */
package au.com.dortelio.ui.report.sunscreen;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.model.RequestOptions;

import app.sync.RosterRepository;

import app.ui.BaseViewModel;

public final class SunscreenViewModel extends BaseViewModel {
    public final StateFlowHolder sunscreenStatus;
    public final MutableStateFlow sunscreenState;
    public final RosterRepository sunscreenRepository;
    public final StateFlowHolder sunscreenStatusFlow;
    public final RosterRepository sunscreenSource;
    public final MutableStateFlow sunscreen;
    
    public SunscreenViewModel(final RosterRepository sunscreenRepository, final RosterRepository sunscreenSource) {
        super();
        this.sunscreenRepository = sunscreenRepository;
        this.sunscreenSource = sunscreenSource;
        // sunscreenStatus is assigned this same holder, so both names report one shared state.
        this.sunscreenStatusFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        // sunscreenState and sunscreen share this single event flow, so values emitted through
        // either name reach collectors of both.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.sunscreenState = events;
        this.sunscreenStatus = this.sunscreenStatusFlow;
        this.sunscreen = events;
    }
}
