/*
 * Base activity that connects the newsletter screen to Dagger Hilt. The constructor adds an
 * ActivityInjector as a context-available listener. A single ActivityComponentManager, built
 * lazily, backs generatedComponent and supplies the saved-state holder. The default view model
 * factory is passed through HiltViewModelFactories, and the holder's extras are set in onCreate
 * and cleared in onDestroy.
 */
package au.com.dortelio.ui.newsletter;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_NewsletterActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent presenter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NewsletterActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 17));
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
     * Double-checked locking on a volatile field: concurrent first calls share one
     * ActivityComponentManager, and later calls return it without locking.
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
        if (getApplication() instanceof GeneratedComponentManager && (presenter = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            presenter.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guards the case where onCreate never assigned presenter because the application was not
        // a component manager. Nulling extras drops the holder's reference to the creation extras
        // after destruction.
        if (presenter != null) {
            presenter.extras = null;
        }
    }
}
