/*
 * Base activity that connects the weekly time sheets screen to Dagger Hilt. An ActivityInjector is
 * registered in the constructor so that it is in place when the context arrives.
 * generatedComponent goes through one ActivityComponentManager, which is built on first use.
 * onCreate and onDestroy attach creation extras to the manager's saved-state holder and then
 * release them.
 */
package au.com.dortelio.ui.myweeklytimesheets;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MyWeeklyTimeSheetsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent presenter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MyWeeklyTimeSheetsActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * The first null check avoids locking on every call after setup, and the second one, inside
     * the lock, keeps a thread that waited from replacing the manager another thread just built.
     */
    public final ActivityComponentManager getComponentManager() {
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application is a component manager. Extras are set
        // only when isInvalid reports true, so a valid holder keeps what it already has.
        if (getApplication() instanceof GeneratedComponentManager && (presenter = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            presenter.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.extras = null;
        }
    }
}
