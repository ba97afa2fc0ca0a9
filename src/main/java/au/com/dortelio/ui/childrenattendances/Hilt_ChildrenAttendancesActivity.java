/*
 * Abstract activity base that layers Hilt component handling over BaseActivity. The constructor
 * attaches a context-available listener, and a single component manager is created on first demand
 * and serves both generatedComponent and the saved-state holder lookup. The view model factory
 * wraps the superclass default. onCreate can pass the default creation extras to that holder, and
 * onDestroy drops the reference.
 */
package au.com.dortelio.ui.childrenattendances;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;

public abstract class Hilt_ChildrenAttendancesActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_ChildrenAttendancesActivity() {
        // Attached in the constructor so it is already registered when the androidx activity
        // reports its context available; the listener runs on that event, not here.
        addOnContextAvailableListener(new ActivityInjector(this, 25));
    }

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
        // The superclass default factory is passed in, so the returned factory is built around the
        // one the activity would otherwise use.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public ActivityComponent delegate;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the default creation extras to the component while it still lacks them
        if (getApplication() instanceof GeneratedComponentManager && (delegate = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            delegate.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // delegate is assigned only when the application implements GeneratedComponentManager,
        // because && stops before the assignment otherwise; in that case it stays null and this
        // clean-up is skipped.
        if (delegate != null) {
            delegate.extras = null;
        }
    }
}
