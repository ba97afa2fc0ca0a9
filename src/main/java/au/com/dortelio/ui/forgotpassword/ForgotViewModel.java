/*
 * Holds an ApiClient as its repository and an event flow for screen state. state is the same
 * instance as mutableState.
 */
package au.com.dortelio.ui.forgotpassword;

import app.media.upload.ApiClient;
import flow.EventFlow;
import flow.FlowUtils;
import app.ui.BaseViewModel;

public final class ForgotViewModel extends BaseViewModel {

    public final ApiClient repository;
    public final EventFlow mutableState;
    public final EventFlow state;

    public ForgotViewModel(ApiClient repository) {
        this.repository = repository;
        mutableState = FlowUtils.createEventFlow(0, 7, null);
        state = mutableState;
    }
}
