/*
 * Abstract Hilt base for the add-sell-item activity, supplying what a BaseActivity subclass needs
 * for injection. The constructor attaches an ActivityInjector listener that fires when the context
 * becomes available. A single ActivityComponentManager, created lazily with double-checked
 * locking, backs generatedComponent and provides the holder used in onCreate. ViewModel creation
 * is sent through Hilt's activity factory. The holder's extras are set in onCreate when it is
 * invalid and released in onDestroy.
 */
package au.com.dortelio.ui.lanlenix.add;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;
import app.bridge.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import managers.ActivityComponentManager;
import messageboard.ActivityComponent;
import app.view.ViewProvider;

public abstract class Hilt_AddSellItemActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityComponent hiltHelper;

    public Hilt_AddSellItemActivity() {
        // Registered from the constructor, before any lifecycle callback, so the injector listener
        // is already in place when the context becomes available.
        addOnContextAvailableListener(new ActivityInjector(this, 27));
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
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponent component = getComponentManager().getSavedStateHandleHolder();
            this.hiltHelper = component;
            if (component.isInvalid()) {
                component.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // hiltHelper is null when the application is not a GeneratedComponentManager, because
        // onCreate then never assigns it.
        if (hiltHelper != null) {
            hiltHelper.extras = null;
        }
    }
}
