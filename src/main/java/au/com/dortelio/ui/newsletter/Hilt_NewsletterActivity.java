package au.com.dortelio.ui.newsletter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import state.StateHolder;

import component.GeneratedComponentOwner;

import app.view.ViewProvider;

import manager.ComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_NewsletterActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentOwner {
    public StateHolder presenter;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NewsletterActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 17));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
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
        if (getApplication() instanceof GeneratedComponentOwner && (presenter = getComponentManager().getStateHolder()).isAvailable()) {
            presenter.host = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.host = null;
        }
    }
}
