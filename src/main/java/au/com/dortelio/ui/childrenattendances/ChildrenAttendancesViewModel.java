/*
 * View model that holds four injected collaborators and four shared flows, each built with the
 * same arguments and each also exposed under a second field that refers to the identical object.
 */
package au.com.dortelio.ui.childrenattendances;

import app.holder.MultiTypeHolder;

import app.sync.ApiRepository;
import app.sync.AttendanceSubmitter;
import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class ChildrenAttendancesViewModel extends BaseViewModel {

    /**
     * The four collaborators are stored exactly as passed; the constructor only assigns them and
     * makes no calls on them.
     */
    public final AttendanceSubmitter repository;

    public final MultiTypeHolder settings;

    public final ApiRepository fetcher;

    public final ReportRepository3 helper;

    public final EventFlow attendanceFlow;

    public final EventFlow attendanceStateFlow;

    public final EventFlow absenceFlow;

    public final EventFlow absenceStateFlow;

    public final EventFlow lateFlow;

    public final EventFlow lateStateFlow;

    public final EventFlow presentFlow;

    public final EventFlow presentStateFlow;

    public ChildrenAttendancesViewModel(AttendanceSubmitter repository, MultiTypeHolder settings, ApiRepository fetcher, ReportRepository3 helper) {
        super();
        this.repository = repository;
        this.settings = settings;
        this.fetcher = fetcher;
        this.helper = helper;
        this.attendanceFlow = FlowUtils.createSharedFlow(0, 7, null);
        // Each ...StateFlow field gets the flow built on the line before it, so anything emitted
        // through one name is seen through the other.
        this.attendanceStateFlow = this.attendanceFlow;
        this.absenceFlow = FlowUtils.createSharedFlow(0, 7, null);
        this.absenceStateFlow = this.absenceFlow;
        this.lateFlow = FlowUtils.createSharedFlow(0, 7, null);
        this.lateStateFlow = this.lateFlow;
        this.presentFlow = FlowUtils.createSharedFlow(0, 7, null);
        this.presentStateFlow = this.presentFlow;
    }
}
