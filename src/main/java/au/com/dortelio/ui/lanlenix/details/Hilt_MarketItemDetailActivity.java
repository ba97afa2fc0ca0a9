/*
 * Connects a market item detail activity to Hilt injection. An injection listener is added in the
 * constructor, and one component manager is lazily created under a lock and reused afterwards. The
 * view-model factory wraps the superclass default through HiltViewModelFactories. onCreate
 * supplies creation extras to the saved-state holder, and onDestroy releases them.
 */
package au.com.dortelio.ui.lanlenix.details;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MarketItemDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_MarketItemDetailActivity() {
        // The listener is added in the constructor so it is registered before the context becomes
        // available.
        addOnContextAvailableListener(new ActivityInjector(this, 1));
    }

    public final ActivityComponentManager getComponentManager() {
        // The first volatile check avoids locking once the manager is set; the second, inside the
        // lock, stops a thread that waited from creating another manager.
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
        // Without an application implementing GeneratedComponentManager, no holder is fetched and
        // component stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // Only an invalid holder receives the default creation extras.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded because component is null whenever onCreate skipped the holder.
        if (component != null) {
            component.extras = null;
        }
    }
}
