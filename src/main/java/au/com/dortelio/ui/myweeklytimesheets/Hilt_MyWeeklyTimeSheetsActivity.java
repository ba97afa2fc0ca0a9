package au.com.dortelio.ui.myweeklytimesheets;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import state.StateHolder;

import component.GeneratedComponentOwner;

import app.view.ViewProvider;

import manager.ComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MyWeeklyTimeSheetsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentOwner {
    public StateHolder presenter;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyWeeklyTimeSheetsActivity() {
        // The listener runs injection when a context becomes available. This happens before the
        // subclass's onCreate body, so injected fields are ready there.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wrapping keeps the default factory as a fallback while allowing injected view models to
        // be created.
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
        // volatile together with the second null check under componentLock makes exactly one
        // manager per activity, safe across threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // host receives the creation extras only when the application is a component owner and the
        // holder is available.
        if (getApplication() instanceof GeneratedComponentOwner && (presenter = getComponentManager().getStateHolder()).isAvailable()) {
            presenter.host = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The null guard covers activities whose onCreate skipped the assignment.
            presenter.host = null;
        }
    }
}
