/*
 * Connects a camera activity to Hilt injection. The constructor registers an injection listener,
 * and a single component manager is created on first use and shared by every later call. The
 * default view-model factory is wrapped through HiltViewModelFactories. onCreate hands view-model
 * creation extras to the saved-state holder, and onDestroy takes them back.
 */
package au.com.dortelio.ui.camera;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_CameraActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_CameraActivity() {
        // Registered in the constructor so the listener is in place before the context-available
        // callbacks fire, which the androidx activity does while it is being created.
        addOnContextAvailableListener(new ActivityInjector(this, 15));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two racing threads from each creating one.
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
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only when the holder reports itself invalid; a valid holder
            // keeps whatever it already has.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // component is set only when the application implements GeneratedComponentManager, so it
        // can still be null here.
        if (component != null) {
            component.extras = null;
        }
    }
}
