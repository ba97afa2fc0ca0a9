/*
 * View model that stores an AttendanceRepository and creates one MutableSharedFlow in its
 * constructor; no other logic runs here.
 */
package au.com.dortelio.ui.notificationstaff;

import app.sync.AttendanceRepository;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;

public final class StaffNotificationViewModel extends BaseViewModel {

    public final AttendanceRepository advertisementRepository;
    public final MutableSharedFlow mutableState;
    public final MutableSharedFlow state;

    public StaffNotificationViewModel(
        AttendanceRepository advertisementRepository) {

        this.advertisementRepository = advertisementRepository;

        // mutableState and state are given the same instance, so collectors of state receive
        // whatever is emitted through mutableState.
        var mutableStateFlow = p0_2.b(0, 7, null);
        mutableState = mutableStateFlow;
        state = mutableStateFlow;

    }

}
