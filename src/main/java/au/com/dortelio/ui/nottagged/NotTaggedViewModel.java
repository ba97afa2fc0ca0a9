/*
 * View model that stores a RosterRepository and one MutableStateFlow, which starts from a
 * RequestOptions value.
 */
package au.com.dortelio.ui.nottagged;

import app.model.RequestOptions;

import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class NotTaggedViewModel extends BaseViewModel {

    public final RosterRepository rosterRepository;
    public final MutableStateFlow mutableState;
    public final MutableStateFlow state;

    public NotTaggedViewModel(RosterRepository rosterRepository) {

        this.rosterRepository = rosterRepository;

        // The initial RequestOptions is built from false, true, four nulls and 61, passed as
        // given. mutableState and state then hold that single flow.
        var mutableStateFlow = p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));
        mutableState = mutableStateFlow;
        state = mutableStateFlow;

    }

}
