/*
 * Shared state for the child-detail screens: a repository and two event flows built with the same
 * defaults. selectionEvents and selectionFlow name one flow. refreshEvents is a separate flow, so
 * refresh and selection events never mix.
 */
package au.com.dortelio.ui.childdetail;

import app.sync.ReportRepository2;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class ChildDetailSharedViewModel extends BaseViewModel {
    public final MutableStateFlow selectionEvents;
    public final MutableStateFlow refreshEvents;
    public final MutableStateFlow selectionFlow;
    public final ReportRepository2 session;

    public ChildDetailSharedViewModel(ReportRepository2 reportRepository) {
        this.session = reportRepository;
        this.refreshEvents = FlowUtils.createFlow$default(0, 7, null);
        MutableStateFlow events = FlowUtils.createFlow$default(0, 7, null);
        this.selectionEvents = events;
        this.selectionFlow = events;
    }
}
