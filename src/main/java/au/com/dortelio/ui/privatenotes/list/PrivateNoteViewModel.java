package au.com.dortelio.ui.privatenotes.list;

import sync.RosterRepository;
import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class PrivateNoteViewModel extends BaseViewModel {
    public final RosterRepository repository;
    public final o0_2 notesState;
    public final o0_2 notes;

    public PrivateNoteViewModel(RosterRepository repository) {
        this.repository = repository;
        // Both fields refer to this one object, so anything sent through one is seen through the
        // other.
        o0_2 sharedFlow=
                p0_2.b(0, 7, null);
        this.notesState = sharedFlow;
        this.notes = sharedFlow;
    }
}
