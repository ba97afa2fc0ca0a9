/*
 * Keeps the ReportRepository it is given and one event flow that both mutableEvents and events
 * refer to. Every field is final and is set once in the constructor.
 */
package au.com.dortelio.ui.documents.list;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class DocumentViewModel extends BaseViewModel {

    public final ReportRepository repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public DocumentViewModel(ReportRepository repository) {
        this.repository = repository;
        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
