/*
 * Base activity that connects the nappy detail screen to Dagger Hilt. Its constructor registers an
 * ActivityInjector, generatedComponent delegates to an ActivityComponentManager that is created on
 * first request, and view models are built through a Hilt-aware factory. The lifecycle methods
 * hand creation extras to the manager's saved-state holder in onCreate and clear them in
 * onDestroy.
 */
package au.com.dortelio.ui.telrifen;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_NappyDetailActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent presenter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_NappyDetailActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 11));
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
     * Only the first caller that finds the manager null under the lock builds it; the volatile
     * field lets every other thread see the finished instance.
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
        // The assignment sits inside the condition, so it runs only after the instanceof test
        // passes, and the extras are set only for a holder that reports invalid.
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
