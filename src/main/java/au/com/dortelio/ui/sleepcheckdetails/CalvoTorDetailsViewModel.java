/*
 * Holds a MultiTargetHandler and two repositories, plus two shared flows, events and results,
 * created with identical arguments. Every other flow field is an alias of one of those two
 * instances. resultsReadOnly and resultFlow both point to results, while eventsReadOnly and
 * statusFlow both point to events.
 */
package au.com.dortelio.ui.sleepcheckdetails;

import app.sync.AttendanceRepository;
import app.sync.ReportRepository3;

import app.bridge.MultiTargetHandler;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class CalvoTorDetailsViewModel extends BaseViewModel {

    public final MultiTargetHandler repository;

    public final ReportRepository3 session;

    public final AttendanceRepository preferences;

    public final MutableStateFlow events;

    public final MutableStateFlow eventsReadOnly;

    public final MutableStateFlow results;

    public final MutableStateFlow resultsReadOnly;

    /** results and events under the names the observe helpers use. */
    public final MutableStateFlow resultFlow;

    public final MutableStateFlow statusFlow;

    public CalvoTorDetailsViewModel(MultiTargetHandler multiTargetHandler, ReportRepository3 reportRepository3, AttendanceRepository attendanceRepository) {
        super();
        repository = multiTargetHandler;
        session = reportRepository3;
        preferences = attendanceRepository;
        events = FlowUtils.createSharedFlow(0, 7, null);
        eventsReadOnly = events;
        results = FlowUtils.createSharedFlow(0, 7, null);
        resultsReadOnly = results;
        resultFlow = results;
        // statusFlow is the events flow, not results. Status observers therefore see event
        // emissions, and swapping these two assignments would reroute them.
        statusFlow = events;
    }
}
