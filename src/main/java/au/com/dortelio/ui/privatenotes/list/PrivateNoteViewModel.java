/*
 * Holds a RosterRepository and one shared flow exposed as both notesState and notes. Both fields
 * point to the same object, so anything emitted through one is seen through the other.
 */
package au.com.dortelio.ui.privatenotes.list;

import app.sync.RosterRepository;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class PrivateNoteViewModel extends BaseViewModel {
    public final RosterRepository repository;
    public final MutableSharedFlow notesState;
    public final MutableSharedFlow notes;

    public PrivateNoteViewModel(RosterRepository repository) {
        this.repository = repository;
        MutableSharedFlow sharedFlow=
                p0_2.b(0, 7, null);
        this.notesState = sharedFlow;
        this.notes = sharedFlow;
    }
}
