/*
 * Stores the ReportRepository it receives and creates one flow with p0_2.b(0, 7, null). That flow
 * is reachable through both mutableEvents and events, since the two fields hold the same object.
 */
package au.com.dortelio.ui.documents.questions;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class DocumentQuestionViewModel extends BaseViewModel {

    public final ReportRepository repository;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public DocumentQuestionViewModel(ReportRepository repository) {
        this.repository = repository;
        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
