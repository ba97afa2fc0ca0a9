/*
 * Keeps the newsletter repository and one state holder seeded with a RequestOptions value.
 * newsletters names the same holder as newsletterState, so an update made through either field is
 * seen through both.
 */
package au.com.dortelio.ui.newsletter;

import app.model.RequestOptions;

import app.sync.AttendanceRepository;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class NewsletterViewModel extends BaseViewModel {
    public final AttendanceRepository newsletterRepository;
    public final StateFlowHolder newsletterState;
    public final StateFlowHolder newsletters;

    public NewsletterViewModel(AttendanceRepository newsletterRepository) {
        this.newsletterRepository = newsletterRepository;
        this.newsletterState = FlowUtils.createStateHolder(new RequestOptions(false, true, null, null, null, null, 61));
        newsletters = newsletterState;

    }
}
