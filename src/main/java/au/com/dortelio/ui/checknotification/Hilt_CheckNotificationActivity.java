/*
 * Gives the check-notification activity its injection plumbing. The constructor passes an
 * ActivityInjector to W. A single component manager, created on first use, supplies the component
 * and the wrapped view-model factory. A saved-state holder is linked in onCreate, given extras
 * from q() when it is invalid, and has those extras cleared in onDestroy.
 */
package au.com.dortelio.ui.checknotification;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_CheckNotificationActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock;
    public ActivityComponent componentHolder;
    public boolean injected;


    public Hilt_CheckNotificationActivity() {
        this.componentLock = new Object();
        this.injected = false;
        W(
            new ActivityInjector(this, 0)
        );
    }


    public final ActivityComponentManager getGeneratedComponentManager() {
        // The null check is repeated inside the lock so two threads racing here cannot each create
        // a manager. The field is volatile so a fully built instance is visible to every thread.
        if (this.generatedComponentManager == null) {
            Object lock = this.componentLock;
            synchronized (lock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getGeneratedComponentManager().generatedComponent();
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        // Injected view models are resolved through the Hilt factories; any other view model goes
        // to the superclass default factory.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Outside an application that implements GeneratedComponentManager, no holder is set and
        // componentHolder stays null.
        if ((this.getApplication() instanceof GeneratedComponentManager)) {
            this.componentHolder = getGeneratedComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                // Extras are filled only while the holder reports itself invalid, so a holder that
                // is already valid keeps its current extras.
                this.componentHolder.extras = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent holder = this.componentHolder;
        // The null check covers an onCreate that skipped the holder; clearing the extras releases
        // them once the activity is gone.
        if (holder != null) {
            holder.extras = null;
        }
    }
}
