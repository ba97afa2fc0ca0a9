/*
 * Abstract Hilt base for the bottle-receipt activity, giving a BaseActivity subclass a generated
 * component and a Hilt-aware ViewModel factory. An ActivityInjector listener is registered in the
 * constructor and fires once the context is available. The component manager is built on first
 * use, at most once, and serves both generatedComponent and the onCreate hook. onCreate takes a
 * holder from the manager and may attach this activity's creation extras to it, and onDestroy
 * detaches them.
 */
package au.com.dortelio.ui.bottlereceipt;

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

public abstract class Hilt_BottleReceiptActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityComponent hiltHelper;

    public Hilt_BottleReceiptActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 9));
    }

    public final ActivityComponentManager getComponentManager() {
        // The volatile read avoids locking once the manager exists. The repeated check inside the
        // synchronized block stops two threads that both saw null from each building a manager.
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
        // super.onDestroy runs first, then the holder's extras are set to null. The null check
        // covers the case where onCreate never assigned a holder.
        super.onDestroy();
        if (hiltHelper != null) {
            hiltHelper.extras = null;
        }
    }
}
