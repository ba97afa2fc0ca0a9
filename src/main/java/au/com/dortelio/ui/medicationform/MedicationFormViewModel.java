/*
 * Holds two injected collaborators plus three flows: a medication event flow with no alias, a
 * StateFlowHolder, and a further event flow. The last two are each stored under two names that
 * refer to one object.
 */
package au.com.dortelio.ui.medicationform;

import app.model.RequestOptions;

import app.sync.CasualDetailUseCase;
import app.sync.ScreenParams;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;
import flow.StateFlowHolder;

public final class MedicationFormViewModel extends BaseViewModel {

    public final ScreenParams repository;

    public final CasualDetailUseCase session;

    public final EventFlow medication;

    public final StateFlowHolder state;

    public final StateFlowHolder stateFlow;

    public final EventFlow events;

    public final EventFlow eventsFlow;

    public MedicationFormViewModel(
            ScreenParams repository,
            CasualDetailUseCase session) {
        this.repository = repository;
        this.session = session;
        this.medication = FlowUtils.createEventFlow(0, 7, null);
        // state and stateFlow are the same holder, and its RequestOptions argument is built fresh
        // for each view model, so no two instances share it.
        StateFlowHolder createStateFlow = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        this.state = createStateFlow;
        this.stateFlow = createStateFlow;
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
    }
}
