/*
 * Base activity that connects the message list screen to Dagger Hilt. The constructor registers an
 * ActivityInjector before any context exists, the component comes from a lazily built
 * ActivityComponentManager, and the default view model factory is wrapped by
 * HiltViewModelFactories. The saved-state holder receives creation extras in onCreate and drops
 * them in onDestroy.
 */
package au.com.dortelio.ui.messageboard.list;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MessageListActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public ActivityComponent presenter;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public Hilt_MessageListActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 0));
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
     * The volatile field plus a recheck under componentLock means only one manager is created,
     * even if several threads call this before it exists.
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
        if (getApplication() instanceof GeneratedComponentManager && (presenter = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            presenter.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter stays null when onCreate found that the application was not a component
        // manager, so this check avoids dereferencing null. Clearing extras releases the creation
        // extras once the activity is destroyed.
        if (presenter != null) {
            presenter.extras = null;
        }
    }
}
