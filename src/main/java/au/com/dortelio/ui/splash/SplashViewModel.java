/*
 * Holds a MultiTypeHolder for the splash screen and a state flow seeded with a RequestOptions
 * value. splashStateReadOnly is the same flow instance as splashState.
 */
package au.com.dortelio.ui.splash;

import app.model.RequestOptions;

import app.store.MultiTypeHolder;

import app.ui.BaseViewModel;

import flow.FlowUtils;
import flow.StateFlowHolder;

public final class SplashViewModel extends BaseViewModel {

    public final MultiTypeHolder repository;

    public final StateFlowHolder splashState;

    public final StateFlowHolder splashStateReadOnly;

    public SplashViewModel(MultiTypeHolder multiTypeHolder) {
        super();
        repository = multiTypeHolder;
        splashState = FlowUtils.createStateFlow(new RequestOptions(false, true, null, null, null, null, 61));
        splashStateReadOnly = splashState;
    }
};
