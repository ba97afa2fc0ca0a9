package au.com.dortelio.ui.publicmode;

import app.sync.ReportRepository2;
import app.sync.ServicePair;
import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class VisitorSignOutViewModel extends BaseViewModel {
    public final ServicePair signOutRepository;
    public final ReportRepository2 visitorRepository;

    public final o0_2 signOutState;
    public final o0_2 signOutFlow;
    public final o0_2 resultState;
    public final o0_2 resultFlow;

    public VisitorSignOutViewModel(ServicePair signOutRepository,
                                   ReportRepository2 visitorRepository) {
        this.signOutRepository = signOutRepository;
        this.visitorRepository = visitorRepository;

        // signOutState and signOutFlow refer to one object and resultState and resultFlow to
        // another, so sign-out and result emissions stay apart.
        o0_2 _signOutFlow =
                p0_2.b(0, 7, null);
        this.signOutState = _signOutFlow;
        this.signOutFlow = _signOutFlow;

        o0_2 _resultFlow =
                p0_2.b(0, 7, null);
        this.resultState = _resultFlow;
        this.resultFlow = _resultFlow;
    }
}
