/*
 * Base activity connecting a subclass to a Hilt activity component. The constructor registers a
 * HiltInjectorDispatcher rather than the ActivityInjector used by the sibling activities. The
 * component manager is made lazily once. onCreate gives an invalid saved-state holder the q()
 * extras, onDestroy clears them, and j wraps the superclass factory.
 */
package au.com.dortelio.ui.splash;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_SplashActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent injector;
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SplashActivity() {
        super();
        // Passes a HiltInjectorDispatcher built from this activity and the constant 5 to W.
        W(new HiltInjectorDispatcher(this, 5));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation under componentLock ensures concurrent first calls share a
        // single manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a GeneratedComponentManager application no holder is fetched, and injector stays
        // null for onDestroy's check.
        if (getApplication() instanceof GeneratedComponentManager) {
            injector = getComponentManager().getSavedStateHandleHolder();
            if (injector.isInvalid()) {
                injector.extras = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (injector != null) {
            injector.extras = null;
        }
    }

    @Override
    public final h1_2 j() {
        return factories.HiltViewModelFactories.getActivityFactory(this, super.j());
    }

};
