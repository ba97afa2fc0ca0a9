package au.com.dortelio.ui.handover;

import app.media.upload.ApiClient;

import app.model.RequestOptions;

import app.sync.ApiRepository;

import app.ui.BaseViewModel;

import kotlinx.coroutines.flow.MutableSharedFlow;
import rw.p0_2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class HandOverViewModel extends BaseViewModel {

    public final ApiClient repository;

    public final ApiRepository session;

    public final MutableStateFlow mutableState =
            p0_2.c(new RequestOptions(false, true, null, null, null, null, 61));

    public final MutableStateFlow state;

    public final MutableSharedFlow mutableEvents = p0_2.b(0, 7, null);

    public final MutableSharedFlow events;


    public HandOverViewModel(ApiClient repository, ApiRepository session) {
        this.repository = repository;
        this.session = session;
        // Field initializers have already run here, so state and events alias the non-null mutable
        // objects rather than copies of them.
        this.state = mutableState;
        this.events = mutableEvents;
    }

    /** The child list state, under the names the screen observes and the load reports to. */
    public final MutableStateFlow getUiState() {
        return state;
    }

    public final MutableStateFlow getUiStateFlow() {
        return mutableState;
    }

    /** The submit events, under the name the submit reports to. */
    public final MutableSharedFlow getEventFlow() {
        return mutableEvents;
    }

}
