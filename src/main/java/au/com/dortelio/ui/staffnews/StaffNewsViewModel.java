/*
 * Keeps a RosterRepository and one UI state holder created from a default RequestOptions, with
 * uiState exposing that same holder; loading is started by loadNews.
 */
package au.com.dortelio.ui.staffnews;

import app.staffnews.StaffNewsRequestsKt;

import androidx.lifecycle.ViewModelKt;

import app.model.RequestOptions;

import app.sync.RosterRepository;

import app.ui.BaseViewModel;

import messageboard.ActivityComponent;



import coroutines.CoroutineDispatchers;

import kotlinx.coroutines.flow.Flow;
import flow.FlowUtils;
import flow.StateFlowHolder;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StaffNewsViewModel extends BaseViewModel {
    public final RosterRepository repository;

    public final StateFlowHolder mutableUiState;

    public StaffNewsViewModel(RosterRepository rosterRepository) {
        this.repository = rosterRepository;

        mutableUiState = FlowUtils.createStateFlow(new RequestOptions(false,
                true,
                null,
                null,
                null,
                null,
                61));
        uiState = mutableUiState;
    }

    public final StateFlowHolder uiState;

    public final void loadNews() {
        // All loading work happens in StaffNewsRequestsKt.loadStaffNews, which receives this
        // ViewModel; this method adds nothing else.
        StaffNewsRequestsKt.loadStaffNews(this);
    }
}
