/*
 * Base activity that attaches a subclass to a Hilt activity component. The component manager is
 * created lazily and only once. onCreate takes the saved-state holder from it and gives the holder
 * the default view-model creation extras when it reports itself invalid; onDestroy drops those
 * extras.
 */
package au.com.dortelio.ui.roster;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_RosterActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent injector;
    public volatile ActivityComponentManager componentManager = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_RosterActivity() {
        super();
        // The ActivityInjector is registered as a context-available listener, so it runs when the
        // activity's Context becomes available rather than inside this constructor.
        addOnContextAvailableListener(new ActivityInjector(this, 14));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile field plus a recheck under componentLock means at most one manager is ever
        // constructed, even if several threads call this before it exists.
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
                injector.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (injector != null) {
            injector.extras = null;
        }
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return factories.HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
};
