/*
 * Connects a NorroTia activity to Hilt injection. An injection listener is registered at
 * construction, and one component manager is lazily built under a lock and then shared. The
 * view-model factory is the superclass default wrapped through HiltViewModelFactories. The
 * saved-state holder is given creation extras in onCreate and has them cleared in onDestroy.
 */
package au.com.dortelio.ui.norrotia;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_NorroTiaActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_NorroTiaActivity() {
        // Adding the listener in the constructor puts it in place before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 20));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read skips the lock after creation, and the check under the lock keeps
        // racing threads from building two managers.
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
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // When the application does not implement GeneratedComponentManager, no holder is fetched
        // and component stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder receives the default creation extras; a valid one keeps its own.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The guard covers the case where onCreate never assigned component.
        if (component != null) {
            component.extras = null;
        }
    }
}
