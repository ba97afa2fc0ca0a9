/*
 * Base activity that links a subclass to a Hilt activity component. A component manager is created
 * once, on first demand, and every generatedComponent call goes through it. In onCreate, when the
 * application is a GeneratedComponentManager, the saved-state holder is taken from the manager and
 * given q() as extras if it reports invalid. onDestroy clears those extras, and j wraps the
 * superclass factory for Hilt view models.
 */
package au.com.dortelio.ui.sleepcheckdetails;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_CalvoTorDetailsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent injector;
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_CalvoTorDetailsActivity() {
        super();
        // Registers an ActivityInjector built from this activity and the constant 29 through W.
        W(new ActivityInjector(this, 29));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read keeps the common path lock-free, and the second check under
        // componentLock guarantees that only one manager instance is built.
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
            // Clearing extras drops the holder's reference to the creation extras once the
            // activity is finished.
            injector.extras = null;
        }
    }

    @Override
    public final h1_2 j() {
        return factories.HiltViewModelFactories.getActivityFactory(this, super.j());
    }

};
