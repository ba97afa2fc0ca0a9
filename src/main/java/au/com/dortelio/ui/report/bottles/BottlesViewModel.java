/*
 * Holds two RosterRepository references, plus one request state holder and one event flow, each of
 * which is exposed under two field names.
 */
package au.com.dortelio.ui.report.bottles;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.model.RequestOptions;

import app.sync.RosterRepository;

import app.ui.BaseViewModel;

public final class BottlesViewModel extends BaseViewModel {
    public final StateFlowHolder bottles;
    public final RosterRepository bottlesRepository;
    public final StateFlowHolder bottlesFlow;
    public final MutableStateFlow refresh;
    public final RosterRepository bottlesSource;
    public final MutableStateFlow refreshState;
    
    public BottlesViewModel(final RosterRepository bottlesRepository, final RosterRepository bottlesSource) {
        super();
        this.bottlesRepository = bottlesRepository;
        this.bottlesSource = bottlesSource;
        // bottles aliases this holder, so both names see the same value; it starts from a
        // RequestOptions built with false and true.
        this.bottlesFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        // refresh and refreshState share this single event flow.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.refreshState = events;
        this.bottles = this.bottlesFlow;
        this.refresh = events;
    }
}
