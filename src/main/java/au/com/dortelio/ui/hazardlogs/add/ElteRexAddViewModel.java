/*
 * Wraps a ComponentBundle and takes its scope flow. It also owns one event flow, which it exposes
 * as mutableEvents, as events and through getEventFlow().
 */
package au.com.dortelio.ui.hazardlogs.add;

import app.sync.ComponentBundle;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class ElteRexAddViewModel extends BaseViewModel {

    public final ComponentBundle repository;

    public final MutableSharedFlow scope;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;


    public ElteRexAddViewModel(ComponentBundle componentBundle) {
        this.repository = componentBundle;
        // The bundle is read through the field assigned just above, so a null componentBundle
        // throws NullPointerException during construction.
        this.scope = repository.scope;
        this.mutableEvents = p0_2.b(0, 7, null);
        // events holds the same reference as mutableEvents, not a second flow.
        this.events = mutableEvents;
    }

    /** The events, under the name the submit's collector reports to. */
    public final MutableSharedFlow getEventFlow() {
        return mutableEvents;
    }

}
