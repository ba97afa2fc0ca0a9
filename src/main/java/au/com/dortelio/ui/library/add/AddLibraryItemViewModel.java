/*
 * Keeps a repository, a detail helper, a state holder seeded with a fresh RequestOptions value and
 * a shared event flow. stateView and eventsView alias state and events, so each pair of names
 * reaches one object.
 */
package au.com.dortelio.ui.library.add;

import app.model.RequestOptions;

import app.sync.CasualDetailUseCase;
import app.sync.ParentRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;
import flow.StateFlowHolder;

public final class AddLibraryItemViewModel extends BaseViewModel {

    public final ParentRepository repository;
    public final StateFlowHolder state;
    public final StateFlowHolder stateView;
    public final EventFlow events = FlowUtils.sharedFlow(0, 7, null);

    public final EventFlow eventsView = events;
    public final CasualDetailUseCase detailHelper;

    public AddLibraryItemViewModel(
        ParentRepository repository, CasualDetailUseCase detailHelper
    ) {
        super();

        this.repository = repository;
        this.detailHelper = detailHelper;
        // The starting RequestOptions has the same arguments as the incident list's starting value
        // but is a separate object created here.
        this.state = FlowUtils.stateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        this.stateView = state;
    }
}
