/*
 * Holds three repositories, two request state holders and two distinct event flows, and each
 * holder and flow is reachable under two field names.
 */
package au.com.dortelio.ui.report.listing;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

import app.model.RequestOptions;

import app.store.MultiTypeHolder;

import app.sync.ReportRepository2;
import app.sync.ReportRepository;

import app.ui.BaseViewModel;

public final class ListingViewModel extends BaseViewModel {
    public final MutableStateFlow listingStateFlow;
    public final StateFlowHolder listingItems;
    public final MutableStateFlow listingEventsFlow;
    public final StateFlowHolder listingStatus;
    public final StateFlowHolder listingItemsFlow;
    public final MutableStateFlow listingEvents;
    public final MutableStateFlow listingEventsState;
    public final MultiTypeHolder listingRepository;
    public final StateFlowHolder listingStatusFlow;
    public final ReportRepository2 listingSource;
    public final ReportRepository listingCentre;
    
    public ListingViewModel(final MultiTypeHolder listingRepository, final ReportRepository2 listingSource, final ReportRepository listingCentre) {
        super();
        this.listingRepository = listingRepository;
        this.listingSource = listingSource;
        this.listingCentre = listingCentre;
        // Each holder gets its own RequestOptions, so item state and status state change
        // independently; listingItems and listingStatus alias them.
        this.listingItemsFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.listingStatusFlow = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        // This first event flow is the one behind listingEventsFlow and listingEventsState;
        // despite its name, listingEvents is not this flow.
        this.listingEventsFlow = FlowUtils.createEventFlow(0, 7, null);
        this.listingEventsState = this.listingEventsFlow;
        // A second, separate event flow, shared by listingStateFlow and listingEvents; emissions
        // on one pair are not seen by collectors of the other.
        final MutableStateFlow events = FlowUtils.createEventFlow(0, 7, null);
        this.listingStateFlow = events;
        this.listingItems = this.listingItemsFlow;
        this.listingStatus = this.listingStatusFlow;
        this.listingEvents = events;
    }
}
