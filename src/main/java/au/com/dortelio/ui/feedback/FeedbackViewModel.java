/*
 * Holds the feedback repository and an event flow for screen state. state and mutableState are the
 * same object, so both names refer to one flow.
 */
package au.com.dortelio.ui.feedback;

import flow.EventFlow;
import flow.FlowUtils;
import app.sync.ReportRepository3;
import app.ui.BaseViewModel;

public final class FeedbackViewModel extends BaseViewModel {

    public final ReportRepository3 repository;
    public final EventFlow mutableState;
    public final EventFlow state;

    public FeedbackViewModel(ReportRepository3 repository) {
        this.repository = repository;
        mutableState = FlowUtils.createEventFlow(0, 7, null);
        state = mutableState;
    }
}
