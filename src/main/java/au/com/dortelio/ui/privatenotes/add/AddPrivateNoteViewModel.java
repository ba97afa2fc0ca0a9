/*
 * View model that keeps the injected ReflectionJsonBuilder and wires two flows: events is taken
 * from the repository's scope field and so is shared with it, while eventsFlow and eventsReadOnly
 * both name one flow this class creates.
 */
package au.com.dortelio.ui.privatenotes.add;

import app.sync.ReflectionJsonBuilder;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class AddPrivateNoteViewModel extends BaseViewModel {

    public final ReflectionJsonBuilder repository;

    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsReadOnly;

    public final MutableSharedFlow eventsFlow;

    public AddPrivateNoteViewModel(ReflectionJsonBuilder repository) {
        this.repository = repository;
        events = repository.scope;
        eventsFlow = p0_2.b(0, 7, null);
        eventsReadOnly = eventsFlow;
    }
}
