/*
 * View model holding a HeaderRowBinding and one shared flow, which is published as logoutState and
 * also returned by getMutableLogoutState.
 */
package au.com.dortelio.ui.base.viewmodel;

import app.ui.BaseViewModel;

import rows.HeaderRowBinding;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class LogoutViewModel extends BaseViewModel {
    public final HeaderRowBinding logoutManager;
    public final MutableSharedFlow logoutState;
    public final MutableSharedFlow _logoutState;

    public LogoutViewModel(HeaderRowBinding logoutManager) {
        this.logoutManager = logoutManager;
        this._logoutState = p0_2.b(0, 7, null);
        // Both fields refer to one flow object, so values emitted through the getter reach
        // collectors of logoutState.
        this.logoutState = _logoutState;
    }

    /**
     * The writable logout state, which LogoutHandler reports to: the same flow as logoutState.
     */
    public final MutableSharedFlow getMutableLogoutState() {
        return _logoutState;
    }
}
