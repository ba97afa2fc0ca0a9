/*
 * Holds a details repository, a form repository and two event flows, one for details and one for
 * loading. Each public flow is the same instance as its mutable partner.
 */
package au.com.dortelio.ui.forms.details;

import flow.EventFlow;
import flow.FlowUtils;
import app.sync.ReportRepository;
import app.sync.SessionBinding;
import app.ui.BaseViewModel;

public final class FormDetailsViewModel extends BaseViewModel {

    public final SessionBinding detailsRepository;
    public final ReportRepository formRepository;
    public final EventFlow mutableDetails;
    public final EventFlow details;
    public final EventFlow mutableLoading;
    public final EventFlow loading;

    public FormDetailsViewModel(SessionBinding detailsRepository, ReportRepository formRepository) {
        this.detailsRepository = detailsRepository;
        this.formRepository = formRepository;
        // Both flows are created with the same arguments (0, 7, null), so they differ only in the
        // values sent to them.
        mutableDetails = FlowUtils.createEventFlow(0, 7, null);
        details = mutableDetails;
        mutableLoading = FlowUtils.createEventFlow(0, 7, null);
        loading = mutableLoading;
    }
}
