package au.com.dortelio.ui.evacuation;

import app.model.RequestOptions;

import app.sync.ReportRepository3;
import app.sync.ServicePair;

import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;
import rw.z0_2;

public final class EvacuationViewModel extends BaseViewModel {

    public final ServicePair repository;
    public final ReportRepository3 session;
    public final z0_2 mutableUiState;
    public final z0_2 uiState;
    public final o0_2 mutableEvents;
    public final o0_2 events;

    public EvacuationViewModel(ServicePair repository, ReportRepository3 session) {
        this.repository = repository;
        this.session = session;
        // uiState starts from this fixed RequestOptions and is the same object as mutableUiState,
        // so writes through either are shared.
        mutableUiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        uiState = mutableUiState;
        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
