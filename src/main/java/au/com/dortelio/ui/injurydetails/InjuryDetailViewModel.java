/*
 * Keeps the two injected helpers and two separate shared flows, events and state, built with the
 * same settings. eventsView and stateView are plain aliases of those same flow objects, not
 * copies.
 */
package au.com.dortelio.ui.injurydetails;

import app.sync.ReportRepository2;
import app.sync.ServiceContext;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class InjuryDetailViewModel extends BaseViewModel {

    public final ServiceContext repository;

    public final ReportRepository2 detailHelper;
    public final EventFlow events = FlowUtils.sharedFlow(0, 7, null);

    public final EventFlow eventsView = events;

    public final EventFlow state = FlowUtils.sharedFlow(0, 7, null);

    public final EventFlow stateView = state;

    public InjuryDetailViewModel(
        ServiceContext repository, ReportRepository2 detailHelper
    ) {
        super();

        this.repository = repository;
        this.detailHelper = detailHelper;
    }
}
