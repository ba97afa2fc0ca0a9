/*
 * Keeps a sign-out repository and a visitor repository alongside two separately created shared
 * flows. Each flow is stored in two fields that share the same object, keeping sign-out and result
 * emissions on different streams.
 */
package au.com.dortelio.ui.publicmode;

import app.sync.ReportRepository2;
import app.sync.ServicePair;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class VisitorSignOutViewModel extends BaseViewModel {
    public final ServicePair signOutRepository;
    public final ReportRepository2 visitorRepository;

    public final MutableSharedFlow signOutState;
    public final MutableSharedFlow signOutFlow;
    public final MutableSharedFlow resultState;
    public final MutableSharedFlow resultFlow;

    public VisitorSignOutViewModel(ServicePair signOutRepository,
                                   ReportRepository2 visitorRepository) {
        this.signOutRepository = signOutRepository;
        this.visitorRepository = visitorRepository;

        // signOutState and signOutFlow refer to this single flow, so observers of either name see
        // the same emissions.
        MutableSharedFlow _signOutFlow =
                p0_2.b(0, 7, null);
        this.signOutState = _signOutFlow;
        this.signOutFlow = _signOutFlow;

        // Created independently of the sign-out flow, so result emissions do not reach sign-out
        // observers.
        MutableSharedFlow _resultFlow =
                p0_2.b(0, 7, null);
        this.resultState = _resultFlow;
        this.resultFlow = _resultFlow;
    }
}
