/*
 * Keeps the repository and a single shared event flow, which eventsView exposes as the same object
 * rather than a separate stream.
 */
package au.com.dortelio.ui.invitefamilymembers;

import app.sync.ReportRepository2;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class InviteMembersViewModel extends BaseViewModel {
    public final ReportRepository2 repository;
    public final EventFlow events = FlowUtils.sharedFlow(0, 7, null);

    public final EventFlow eventsView = events;

    public InviteMembersViewModel(ReportRepository2 repository) {
        super();

        this.repository = repository;
    }
}
