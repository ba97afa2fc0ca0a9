/*
 * View model that stores a repository and exposes a state flow, seeded with an initial
 * RequestOptions value, under two field names.
 */
package au.com.dortelio.ui.contact;

import app.model.RequestOptions;

import app.sync.ReportRepository2;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class ContactViewModel extends BaseViewModel {

    public final ReportRepository2 repository;

    public final StateFlowHolder contactState;

    public final StateFlowHolder contactStateFlow;

    public ContactViewModel(ReportRepository2 repository) {
        super();
        this.repository = repository;
        // Each view model instance gets its own fresh RequestOptions seed built from these fixed
        // arguments.
        this.contactState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        this.contactStateFlow = this.contactState;
    }
}
