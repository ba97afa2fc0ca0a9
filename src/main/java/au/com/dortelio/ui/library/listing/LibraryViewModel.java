/*
 * Keeps three injected collaborators and creates three independent event flows with identical
 * FlowUtils arguments. Each flow is stored under two field names that point to the same object, so
 * emitting through one name reaches collectors of the other.
 */
package au.com.dortelio.ui.library.listing;

import app.media.upload.ApiClient;

import app.sync.ApiRepository;
import app.sync.ParentRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class LibraryViewModel extends BaseViewModel {

    public final ApiClient repository;

    public final ApiRepository preferences;

    public final ParentRepository session;

    public final EventFlow events;

    public final EventFlow eventsFlow;

    public final EventFlow state;

    public final EventFlow stateFlow;

    public final EventFlow refresh;

    public final EventFlow refreshFlow;

    public LibraryViewModel(
            ApiClient repository,
            ApiRepository preferences,
            ParentRepository session) {
        this.repository = repository;
        this.preferences = preferences;
        this.session = session;
        // The events pair, the state pair and the refresh pair each get their own flow, so values
        // sent to one never show up in another.
        EventFlow createEventFlow = FlowUtils.createEventFlow(0, 7, null);
        this.events = createEventFlow;
        this.eventsFlow = createEventFlow;
        EventFlow createEventFlow2 = FlowUtils.createEventFlow(0, 7, null);
        this.state = createEventFlow2;
        this.stateFlow = createEventFlow2;
        EventFlow createEventFlow3 = FlowUtils.createEventFlow(0, 7, null);
        this.refresh = createEventFlow3;
        this.refreshFlow = createEventFlow3;
    }
}
