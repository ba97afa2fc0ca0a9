/*
 * Base activity that binds a subclass to a Hilt activity component through a lazily created
 * component manager. On create, if the application is a GeneratedComponentManager, the activity
 * fetches the saved-state holder from the manager and stores q() as its extras whenever the holder
 * is invalid. On destroy it nulls those extras. j wraps the superclass factory with
 * HiltViewModelFactories.
 */
package au.com.dortelio.ui.schoolingonline;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_SchoolingOnlineActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent injector;
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_SchoolingOnlineActivity() {
        super();
        W(new ActivityInjector(this, 20));
    }


    public final ActivityComponentManager getComponentManager() {
        // The first null check avoids locking on every call; the second, taken under
        // componentLock, stops two threads that both saw null from creating two managers.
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
        // injector is null when the application is not a GeneratedComponentManager, because
        // onCreate then never assigns it.
        if (injector != null) {
            injector.extras = null;
        }
    }

    @Override
    public final h1_2 j() {
        return factories.HiltViewModelFactories.getActivityFactory(this, super.j());
    }
};
