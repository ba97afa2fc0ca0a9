/*
 * Holds a report repository and a schooling state flow seeded with a RequestOptions value;
 * schoolingStateReadOnly refers to that same flow instance.
 */
package au.com.dortelio.ui.schoolingonline;

import app.schooling.SchoolingRequestsKt;

import app.model.RequestOptions;

import app.sync.ReportRepository;



import app.ui.BaseViewModel;



import flow.FlowUtils;
import flow.StateFlowHolder;


public final class SchoolingViewModel extends BaseViewModel {

    public final ReportRepository repository;

    public final StateFlowHolder schoolingState;

    public final StateFlowHolder schoolingStateReadOnly;

    public SchoolingViewModel(ReportRepository reportRepository) {
        super();
        repository = reportRepository;
        schoolingState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        schoolingStateReadOnly = schoolingState;
    }

    /**
     * Hands this view model to SchoolingRequestsKt.loadFeeds; the loading work is done there, not
     * in this class.
     */
    public final void loadSchooling() {
        SchoolingRequestsKt.loadFeeds(this);
    }
};
