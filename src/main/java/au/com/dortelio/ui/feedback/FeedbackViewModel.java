package au.com.dortelio.ui.feedback;

import flow.EventFlow;
import flow.FlowUtils;
import repositories.FeedbackRepository;
import app.ui.BaseViewModel;

public final class FeedbackViewModel extends BaseViewModel {

    public final FeedbackRepository repository;
    public final EventFlow mutableState;
    public final EventFlow state;

    public FeedbackViewModel(FeedbackRepository repository) {
        this.repository = repository;
        mutableState = FlowUtils.createEventFlow(0, 7, null);
        // state and mutableState are the same flow instance; state is the name exposed to readers.
        state = mutableState;
    }
}
