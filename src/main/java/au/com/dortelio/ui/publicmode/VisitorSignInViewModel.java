package au.com.dortelio.ui.publicmode;

import app.store.MultiTypeHolder;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;

import rw.o0_2;
import rw.p0_2;

public final class VisitorSignInViewModel extends BaseViewModel {
    public final MultiTypeHolder signInRepository;
    public final ReportRepository2 visitorRepository;

    public final o0_2 signInState;
    public final o0_2 signInFlow;
    public final o0_2 resultState;
    public final o0_2 resultFlow;

    public VisitorSignInViewModel(MultiTypeHolder signInRepository,
                                  ReportRepository2 visitorRepository) {
        this.signInRepository = signInRepository;
        this.visitorRepository = visitorRepository;

        // signInState and signInFlow refer to one object and resultState and resultFlow to
        // another, so sign-in and result emissions stay apart.
        o0_2 _signInFlow =
                p0_2.b(0, 7, null);
        this.signInState = _signInFlow;
        this.signInFlow = _signInFlow;

        o0_2 _resultFlow = p0_2.b(0, 7, null);
        this.resultState = _resultFlow;
        this.resultFlow = _resultFlow;
    }
}
