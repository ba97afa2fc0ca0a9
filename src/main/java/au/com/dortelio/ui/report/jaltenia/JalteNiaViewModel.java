/*
 * Holds a roster repository and an attendance repository for one screen, along with two flows. One
 * is a state flow seeded with a RequestOptions value and the other is an events shared flow. Each
 * ReadOnly field is assigned the same object as its writable partner, so anything emitted through
 * one name is seen through the other.
 */
package au.com.dortelio.ui.report.jaltenia;

import app.model.RequestOptions;

import app.sync.AttendanceRepository;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlowHolder;

public final class JalteNiaViewModel extends BaseViewModel {

    public final RosterRepository repository;

    public final AttendanceRepository session;

    public final StateFlowHolder temperatureState;

    public final StateFlowHolder temperatureStateReadOnly;

    public final MutableStateFlow events;

    public final MutableStateFlow eventsReadOnly;

    public JalteNiaViewModel(RosterRepository rosterRepository, AttendanceRepository attendanceRepository) {
        super();
        repository = rosterRepository;
        session = attendanceRepository;
        temperatureState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        temperatureStateReadOnly = temperatureState;
        events = FlowUtils.createSharedFlow(0, 7, null);
        eventsReadOnly = events;
    }
}
