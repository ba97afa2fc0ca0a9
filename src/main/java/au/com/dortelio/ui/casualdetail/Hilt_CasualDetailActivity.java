/*
 * Connects a casual detail activity to Hilt injection. An injection listener is added at
 * construction, and one component manager is built lazily behind a lock and then reused. The
 * view-model factory is the superclass default wrapped through HiltViewModelFactories. The
 * saved-state holder receives creation extras in onCreate and loses them in onDestroy.
 */
package au.com.dortelio.ui.casualdetail;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_CasualDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_CasualDetailActivity() {
        // Adding the listener in the constructor ensures it is registered before the activity's
        // context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 26));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field lets readers skip the lock after creation; the inner null check keeps
        // a second thread that waited on the lock from replacing the manager.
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
        // The holder is fetched only when the application implements GeneratedComponentManager;
        // otherwise component stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras; a valid one is left untouched.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped the holder.
        if (component != null) {
            component.extras = null;
        }
    }
}
