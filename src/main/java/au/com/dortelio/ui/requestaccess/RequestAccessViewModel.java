/*
 * Wraps an ApiClient for the request-access screen and creates a single events shared flow.
 * eventsReadOnly is the very same instance as events, so both names observe every emission.
 */
package au.com.dortelio.ui.requestaccess;

import app.media.upload.ApiClient;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.MutableStateFlow;

public final class RequestAccessViewModel extends BaseViewModel {

    public final ApiClient repository;

    public final MutableStateFlow events;

    public final MutableStateFlow eventsReadOnly;

    public RequestAccessViewModel(ApiClient apiClient) {
        super();
        repository = apiClient;
        events = FlowUtils.createSharedFlow(0, 7, null);
        eventsReadOnly = events;
    }
};
