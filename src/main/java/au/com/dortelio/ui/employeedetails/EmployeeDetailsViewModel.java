/*
 * Holds a ServiceHolder and a ReportRepository2, plus two flows. One is a state flow that starts
 * at a RequestOptions built from false, true, four nulls and 61; the other is an event flow from
 * p0_2.b(0, 7, null). Each flow is reachable under two field names that share one object, so
 * whatever is written through mutableUiState is what uiState reports.
 */
package au.com.dortelio.ui.employeedetails;

import app.model.RequestOptions;

import app.sync.ReportRepository2;
import app.sync.ServiceHolder;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmployeeDetailsViewModel extends BaseViewModel {

    public final ServiceHolder repository;
    public final ReportRepository2 session;
    public final MutableStateFlow mutableUiState;
    public final MutableStateFlow uiState;
    public final MutableSharedFlow mutableEvents;
    public final MutableSharedFlow events;

    public EmployeeDetailsViewModel(ServiceHolder repository, ReportRepository2 session) {
        this.repository = repository;
        this.session = session;
        mutableUiState = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        uiState = mutableUiState;
        mutableEvents = p0_2.b(0, 7, null);
        events = mutableEvents;
    }
}
