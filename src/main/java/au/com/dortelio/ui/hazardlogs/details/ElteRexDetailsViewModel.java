/*
 * Keeps a ReportRepository2 and one event flow, which can be reached as mutableEvents, as events
 * and through getEventFlow().
 */
package au.com.dortelio.ui.hazardlogs.details;

import app.ui.BaseViewModel;

import app.sync.ReportRepository2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class ElteRexDetailsViewModel extends BaseViewModel {

    public final ReportRepository2 repository;

    public final MutableSharedFlow mutableEvents = p0_2.b(0, 7, null);

    public final MutableSharedFlow events;


    public ElteRexDetailsViewModel(ReportRepository2 repository) {
        this.repository = repository;
        // Only the reference is assigned, so anything emitted on mutableEvents reaches everyone
        // collecting events, because both are one object.
        this.events = mutableEvents;
    }

    /** The events, under the name the update's collector reports to. */
    public final MutableSharedFlow getEventFlow() {
        return mutableEvents;
    }

}
