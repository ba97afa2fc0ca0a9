/*
 * Keeps two report repositories and two separate shared flows, events and results, both built with
 * the same arguments. The ReadOnly fields and the two getters hand out those same two instances. A
 * value emitted on events therefore reaches every holder of eventsReadOnly or getEventsInternal,
 * and likewise for results.
 */
package au.com.dortelio.ui.responsiveperson;

import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class ResponsiveViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final ReportRepository3 session;

    public final MutableStateFlow events;

    public final MutableStateFlow eventsReadOnly;

    public final MutableStateFlow results;

    public final MutableStateFlow resultsReadOnly;

    public ResponsiveViewModel(ReportRepository reportRepository, ReportRepository3 reportRepository2) {
        super();
        repository = reportRepository;
        session = reportRepository2;
        events = FlowUtils.createSharedFlow(0, 7, null);
        eventsReadOnly = events;
        // results is a second, separate flow rather than an alias of events, so emissions on one
        // never show up on the other.
        results = FlowUtils.createSharedFlow(0, 7, null);
        resultsReadOnly = results;
    }

    /** The flows under the names their loads report to: the person on duty and the UV info. */
    public final MutableStateFlow getEventsInternal() {
        return events;
    }

    public final MutableStateFlow getResultsInternal() {
        return results;
    }
}
