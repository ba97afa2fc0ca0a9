/*
 * View model that keeps the injected feedback repository and one event flow, created by p0_2.b(0,
 * 7, null) and exposed as both events and eventsFlow.
 */
package au.com.dortelio.ui.postfeedback.add;

import app.sync.ReportRepository3;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class AddPostFeedbackViewModel extends BaseViewModel {

    public final ReportRepository3 repository;

    public final MutableSharedFlow events;
    public final MutableSharedFlow eventsFlow;

    public AddPostFeedbackViewModel(ReportRepository3 repository) {
        this.repository = repository;
        events = p0_2.b(0, 7, null);
        eventsFlow = events;
    }
}
