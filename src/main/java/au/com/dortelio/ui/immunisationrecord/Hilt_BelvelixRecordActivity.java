package au.com.dortelio.ui.immunisationrecord;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.ui.callbacks.ActivityInjector;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

/**
 * Base for the belvelix record screen. Each instance owns at most one component manager and
 * routes view-model creation through it.
 */
public abstract class Hilt_BelvelixRecordActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent delegate;

    /**
     * Volatile so that other threads see the manager built under the lock fully constructed.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_BelvelixRecordActivity() {
        // Injection runs once the activity has a context.
        addOnContextAvailableListener(new ActivityInjector(this, 17));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hands the view-model creation extras to the holder while it still needs them.
        if (getApplication() instanceof GeneratedComponentManager) {
            delegate = getComponentManager().getSavedStateHandleHolder();
            // The holder receives the creation extras only when it reports invalid. Otherwise it
            // keeps its current extras.
            if (delegate.isInvalid()) {
                delegate.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager, because onCreate then skips
        // the lookup.
        if (delegate != null) {
            delegate.extras = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // This second check inside the lock stops two racing callers from each building a
                // manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }

        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
