/*
 * Connects a market listing activity to Hilt injection. The constructor adds an injection
 * listener, and a component manager is created once behind a lock and returned on every later
 * call. The default view-model factory is wrapped through HiltViewModelFactories. The saved-state
 * holder gets creation extras during onCreate and loses them during onDestroy.
 */
package au.com.dortelio.ui.lanlenix.list;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MarketListingActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_MarketListingActivity() {
        // Registered at construction so the listener exists before the activity's
        // context-available callbacks fire.
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile field makes a created manager visible without
        // taking the lock, and the inner check prevents a second creation.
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
        // The holder is fetched only when the application implements GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // Extras are set only when the holder reports itself invalid.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // component can be null when onCreate did not fetch the holder, hence the check.
        if (component != null) {
            component.extras = null;
        }
    }
}
