/*
 * View model holding an attendance ReportRepository and a ReportRepository3, along with two state
 * flows. Each flow starts from its own RequestOptions, and both are built from identical
 * arguments.
 */
package au.com.dortelio.ui.attendancedetail;

import app.model.RequestOptions;

import app.sync.ReportRepository;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AttendanceDetailViewModel extends BaseViewModel {

    public final MutableStateFlow _uiState;
    public final ReportRepository3 attendanceFilter;
    public final ReportRepository attendanceRepository;
    public final MutableStateFlow _events;
    public final MutableStateFlow events;
    public final MutableStateFlow uiState;

    public AttendanceDetailViewModel(ReportRepository reportRepository, ReportRepository3 reportRepository3) {
        this.attendanceRepository = reportRepository;
        this.attendanceFilter = reportRepository3;
        // 61 is passed through unchanged, and _events below is seeded with a separate object built
        // from the same arguments, so changing one flow's value does not touch the other.
        RequestOptions initialUiState = new RequestOptions(false, true, null, null, null, null, 61);
        this._uiState = p0_2.c(initialUiState);
        // uiState and _uiState name one flow object, so anything written through either is visible
        // through both.
        this.uiState = _uiState;
        RequestOptions initialEvents = new RequestOptions(false, true, null, null, null, null, 61);
        this._events = p0_2.c(initialEvents);
        this.events = _events;
    }
}
