/*
 * Gives a BaseActivity subclass its dependency-injection plumbing. Construction registers an
 * ActivityInjector for context availability. generatedComponent() and onCreate both go through
 * getComponentManager(), which builds one ActivityComponentManager per activity under
 * componentLock. In onCreate, after the superclass runs, an Application implementing
 * GeneratedComponentManager leads to the manager's holder being stored in delegate; if that holder
 * is invalid, it is handed the default view-model creation extras. onDestroy drops those extras
 * again.
 */
package au.com.dortelio.ui.staffprofile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.bridge.ActivityInjector;
import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_StaffProfileActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent delegate;
    /**
     * volatile so the unlocked read in getComponentManager never sees a partly constructed
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_StaffProfileActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 19));
    }

    // Created lazily on first use, guarded by componentLock.
    public final ActivityComponentManager getComponentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's default factory is passed in, and HiltViewModelFactories builds the
        // factory that is returned; the method is final, so subclasses cannot swap it out.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        boolean isComponentOwner = application instanceof GeneratedComponentManager;
        if (isComponentOwner) {
            ActivityComponent activityComponent = this.getComponentManager().getSavedStateHandleHolder();
            this.delegate = activityComponent;
            if (activityComponent.isInvalid()) {
                this.delegate.extras = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent activityComponent = this.delegate;
        if (activityComponent != null) {
            activityComponent.extras = null;
        }
    }
}
