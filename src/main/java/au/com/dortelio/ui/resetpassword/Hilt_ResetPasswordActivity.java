/*
 * Base activity that ties a subclass to a Hilt activity component. The component manager is built
 * lazily on first use and then reused for the activity's lifetime. onCreate takes the saved-state
 * holder from that manager and fills its extras when the holder reports itself invalid, and
 * onDestroy clears those extras again. j returns the superclass factory wrapped by
 * HiltViewModelFactories.
 */
package au.com.dortelio.ui.resetpassword;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_ResetPasswordActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent injector;
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_ResetPasswordActivity() {
        super();
        W(new ActivityInjector(this, 6));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock once a manager
        // exists, and the second check inside componentLock stops two racing threads from each
        // creating their own manager.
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
        // Only an application that implements GeneratedComponentManager supplies the holder;
        // otherwise injector stays null, which is why onDestroy tests it before use.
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
