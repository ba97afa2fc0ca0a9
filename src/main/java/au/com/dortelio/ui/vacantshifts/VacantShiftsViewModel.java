/*
 * View model that holds a roster repository and an attendance repository, plus a state flow and an
 * events flow, each also exposed under a second name.
 */
package au.com.dortelio.ui.vacantshifts;

import app.sync.AttendanceRepository;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class VacantShiftsViewModel extends BaseViewModel {

    public final RosterRepository repository;

    public final AttendanceRepository attendanceRepository;

    public final MutableStateFlow mutableState;

    public final MutableStateFlow state;

    public final MutableStateFlow mutableEvents;

    public final MutableStateFlow events;

    public VacantShiftsViewModel(RosterRepository repository, AttendanceRepository attendanceRepository) {
        this.repository = repository;
        this.attendanceRepository = attendanceRepository;
        mutableState = FlowUtils.create(0, 7, null);
        // state is the same object as mutableState, not a copy, so a value set through either name
        // is seen through both; events aliases mutableEvents in the same way.
        state = mutableState;
        mutableEvents = FlowUtils.create(0, 7, null);
        events = mutableEvents;
    }

}
