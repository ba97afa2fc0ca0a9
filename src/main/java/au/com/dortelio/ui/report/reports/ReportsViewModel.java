/*
 * Gives a screen a ReportRepository and one request state holder, which it publishes as both
 * reports and reportsState.
 */
package au.com.dortelio.ui.report.reports;

import flow.FlowUtils;
import flow.StateFlowHolder;

import app.model.RequestOptions;

import app.sync.ReportRepository;

import app.ui.BaseViewModel;

public final class ReportsViewModel extends BaseViewModel {
    public final StateFlowHolder reports;
    public final StateFlowHolder reportsState;
    public final ReportRepository reportsRepository;
    
    public ReportsViewModel(final ReportRepository reportsRepository) {
        super();
        this.reportsRepository = reportsRepository;
        // Created once here and then aliased, so reports and reportsState always hold the same
        // instance.
        this.reportsState = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        this.reports = this.reportsState;
    }
}
