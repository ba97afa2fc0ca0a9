package au.com.dortelio.ui.base.viewmodel;

import app.ui.BaseViewModel;

import account.HeaderRowBinding;

import rw.o0_2;
import rw.p0_2;

public final class LogoutViewModel extends BaseViewModel {
    public final HeaderRowBinding logoutManager;
    public final o0_2 logoutState;
    public final o0_2 _logoutState;

    public LogoutViewModel(HeaderRowBinding logoutManager) {
        this.logoutManager = logoutManager;
        // logoutState is the same flow object, so both names see every emission.
        this._logoutState = p0_2.b(0, 7, null);
        this.logoutState = _logoutState;
    }
}
