/*
 * Holds the injected ReportRepository and one event flow from FlowUtils. The flow is reachable as
 * both events and eventsFlow, which name the same object.
 */
package au.com.dortelio.ui.medicationlist;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class MedicationListViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final EventFlow events;

    public final EventFlow eventsFlow;

    public MedicationListViewModel(
            ReportRepository repository) {
        this.repository = repository;
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
    }
}
