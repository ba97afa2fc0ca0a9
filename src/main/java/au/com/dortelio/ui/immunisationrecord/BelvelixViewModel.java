/*
 * Keeps the screen parameters and exposes two flows: a shared flow for events, which eventsView
 * reads as the very same object, and an updates flow wrapped around the parameters' repository
 * field.
 */
package au.com.dortelio.ui.immunisationrecord;

import app.sync.ScreenParams;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class BelvelixViewModel extends BaseViewModel {
    public final ScreenParams repository;
    public final EventFlow events = FlowUtils.sharedFlow(0, 7, null);
    public final EventFlow eventsView = events;
    public final EventFlow updates;

    public BelvelixViewModel(ScreenParams repository) {
        super();

        this.repository = repository;
        // Read once here: the uploader's progress flow that ScreenParams holds.
        this.updates = new EventFlow(repository.repository);
    }
}
