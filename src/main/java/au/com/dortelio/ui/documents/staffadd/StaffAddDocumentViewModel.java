package au.com.dortelio.ui.documents.staffadd;

import app.sync.ComponentBundle;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class StaffAddDocumentViewModel extends BaseViewModel {

    public final ComponentBundle componentBundle;

    public final o0_2 scope;

    public final o0_2 mutableEvents;

    public final o0_2 events;

    public StaffAddDocumentViewModel(ComponentBundle componentBundle) {
        this.componentBundle = componentBundle;
        // Captures the bundle's scope once at construction; this field does not follow later
        // changes to componentBundle.scope.
        this.scope = componentBundle.scope;

        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
