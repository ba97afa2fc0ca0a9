/*
 * Connects a centre check-in activity to Hilt injection. Its constructor registers an
 * ActivityInjectListener, where the other screens use ActivityInjector. A single component manager
 * is created lazily and shared, and the view-model factory is wrapped through
 * HiltViewModelFactories. The saved-state holder is given creation extras in onCreate and has them
 * cleared in onDestroy.
 */
package au.com.dortelio.ui.centercheckin;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.upload.ActivityInjectListener;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_CentreCheckInActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public ActivityComponent component;
    public boolean injected = false;

    public Hilt_CentreCheckInActivity() {
        // Registered at construction so the listener is present before the context-available
        // callbacks run.
        addOnContextAvailableListener(new ActivityInjectListener(this, 1));
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read avoids the lock after the first creation, and
        // the check under the lock prevents duplicate managers when threads race.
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
        // The holder is fetched only when the application implements GeneratedComponentManager, so
        // component may stay null.
        if (getApplication() instanceof GeneratedComponentManager) {
            component = getComponentManager().getSavedStateHandleHolder();
            // Extras are assigned only when the holder is invalid.
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null guard matches the conditional assignment in onCreate.
        if (component != null) {
            component.extras = null;
        }
    }
}
