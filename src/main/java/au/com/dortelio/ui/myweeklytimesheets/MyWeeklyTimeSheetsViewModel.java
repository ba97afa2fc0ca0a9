/*
 * Holds a time sheet repository and a roster repository, and creates three event flows with
 * identical FlowUtils.createFlow arguments, each of them exposed again under a public alias field.
 */
package au.com.dortelio.ui.myweeklytimesheets;

import app.sync.TimeSheetRepository;
import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import flow.EventFlow;
import flow.FlowUtils;

public final class MyWeeklyTimeSheetsViewModel extends BaseViewModel {
    public final TimeSheetRepository timeSheetRepository;
    public final RosterRepository userRepository;
    public final EventFlow eventChannel;
    public final EventFlow events;
    public final EventFlow stateChannel;
    public final EventFlow state;
    public final EventFlow loadChannel;
    public final EventFlow loads;

    public MyWeeklyTimeSheetsViewModel(TimeSheetRepository timeSheetRepository, RosterRepository userRepository) {
        this.timeSheetRepository = timeSheetRepository;
        this.userRepository = userRepository;
        this.eventChannel = FlowUtils.createFlow(0, 7, null);
        this.events = eventChannel;
        this.stateChannel = FlowUtils.createFlow(0, 7, null);
        this.state = stateChannel;
        this.loadChannel = FlowUtils.createFlow(0, 7, null);
        this.loads = loadChannel;
    }

    /** The time sheet repository, under the name the save reads. */
    public final TimeSheetRepository getTimeSheetUseCase() {
        // Returns the instance given to the constructor, so callers share one repository with this
        // view model.
        return timeSheetRepository;

    }
}
