/*
 * Holds a ServicePair and a ReportRepository3 together with a state flow and an event flow, each
 * stored in two fields that refer to the same object. The state starts as RequestOptions(false,
 * true, null, null, null, null, 61), and the events come from p0_2.b(0, 7, null).
 */
package au.com.dortelio.ui.evacuation;

import app.model.RequestOptions;

import app.sync.ReportRepository3;
import app.sync.ServicePair;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EvacuationViewModel extends BaseViewModel {

    public final ServicePair repository;
    public final ReportRepository3 session;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public EvacuationViewModel(ServicePair repository, ReportRepository3 session) {
        this.repository = repository;
        this.session = session;
        mutableUiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        uiState = mutableUiState;
        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
