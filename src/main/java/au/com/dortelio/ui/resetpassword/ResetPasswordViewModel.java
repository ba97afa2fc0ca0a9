/*
 * Wraps a ReportRepository2 for the reset-password screen and creates one events shared flow.
 * eventsReadOnly is assigned that same instance, so both names see identical emissions.
 */
package au.com.dortelio.ui.resetpassword;

import app.sync.ReportRepository2;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class ResetPasswordViewModel extends BaseViewModel {

    public final ReportRepository2 repository;

    public final MutableStateFlow events;

    public final MutableStateFlow eventsReadOnly;

    public ResetPasswordViewModel(ReportRepository2 reportRepository2) {
        super();
        repository = reportRepository2;
        events = FlowUtils.createSharedFlow(0, 7, null);
        eventsReadOnly = events;
    }
};
