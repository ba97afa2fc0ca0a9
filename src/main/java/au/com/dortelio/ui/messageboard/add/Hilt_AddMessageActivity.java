/*
 * Base activity that connects the add-message screen to Dagger Hilt. The constructor registers an
 * injector that runs once a context is available, a lazily built ActivityComponentManager supplies
 * the component, and view models come from a Hilt-aware factory. onCreate takes a saved-state
 * holder from that manager and gives it the default creation extras, and onDestroy clears them.
 */
package au.com.dortelio.ui.messageboard.add;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_AddMessageActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent presenter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_AddMessageActivity() {
        addOnContextAvailableListener(new HiltInjectorDispatcher(this, 23));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: once the manager exists, the volatile read returns it without taking
     * the lock, and the second check inside the lock stops two threads that race here from each
     * building one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The && short-circuits, so presenter is only set when the application is itself a
        // component manager, and extras are filled only while the holder reports invalid.
        if (getApplication() instanceof GeneratedComponentManager && (presenter = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            presenter.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.extras = null;
        }
    }
}
