/*
 * Holds a sign-in repository, a visitor repository and two independent shared flows. Each flow is
 * exposed as a state/flow pair pointing to the same object, so sign-in and result emissions never
 * mix.
 */
package au.com.dortelio.ui.publicmode;

import app.store.MultiTypeHolder;
import app.sync.ReportRepository2;
import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class VisitorSignInViewModel extends BaseViewModel {
    public final MultiTypeHolder signInRepository;
    public final ReportRepository2 visitorRepository;

    public final MutableSharedFlow signInState;
    public final MutableSharedFlow signInFlow;
    public final MutableSharedFlow resultState;
    public final MutableSharedFlow resultFlow;

    public VisitorSignInViewModel(MultiTypeHolder signInRepository,
                                  ReportRepository2 visitorRepository) {
        this.signInRepository = signInRepository;
        this.visitorRepository = visitorRepository;

        // signInState and signInFlow are one instance; an emission through either name reaches
        // observers of both.
        MutableSharedFlow _signInFlow =
                p0_2.b(0, 7, null);
        this.signInState = _signInFlow;
        this.signInFlow = _signInFlow;

        // A second, separate flow, so results stay apart from sign-in emissions.
        MutableSharedFlow _resultFlow = p0_2.b(0, 7, null);
        this.resultState = _resultFlow;
        this.resultFlow = _resultFlow;
    }
}
