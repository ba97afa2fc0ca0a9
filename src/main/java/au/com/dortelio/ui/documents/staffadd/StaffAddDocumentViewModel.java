/*
 * Keeps the ComponentBundle it is given and copies that bundle's scope into its own field at
 * construction. It also creates one event flow, exposed as both mutableEvents and events.
 */
package au.com.dortelio.ui.documents.staffadd;

import app.sync.ComponentBundle;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class StaffAddDocumentViewModel extends BaseViewModel {

    public final ComponentBundle componentBundle;

    public final MutableSharedFlow scope;

    public final MutableSharedFlow mutableEvents;

    public final MutableSharedFlow events;

    public StaffAddDocumentViewModel(ComponentBundle componentBundle) {
        this.componentBundle = componentBundle;
        // The scope is read only once, here. If componentBundle.scope is reassigned later, this
        // field keeps the earlier value.
        this.scope = componentBundle.scope;

        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
