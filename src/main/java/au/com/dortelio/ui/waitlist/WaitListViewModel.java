/*
 * View model that holds an ApiClient and a single state flow.
 */
package au.com.dortelio.ui.waitlist;

import app.media.upload.ApiClient;
import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class WaitListViewModel extends BaseViewModel {

    public final ApiClient apiClient;

    public final MutableStateFlow mutableState;

    public final MutableStateFlow state;

    public WaitListViewModel(ApiClient apiClient) {
        this.apiClient = apiClient;
        mutableState = FlowUtils.create(0, 7, null);
        // state and mutableState name the same flow object, so an update through either is seen
        // through both.
        state = mutableState;
    }

}
