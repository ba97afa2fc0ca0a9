/*
 * Gives the checklist activity its injection plumbing. The constructor queues an injection
 * listener for when a context becomes available. One component manager is created lazily per
 * activity and then serves the component and the view-model factory. onCreate links a saved-state
 * holder and fills its extras when it is invalid, and onDestroy clears those extras.
 */
package au.com.dortelio.ui.checklist;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import app.upload.ActivityInjectListener;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_ChecklistActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager {
    public volatile ActivityComponentManager generatedComponentManager;
    public final Object componentLock;
    public ActivityComponent componentHolder;
    public boolean injected;


    public Hilt_ChecklistActivity() {
        this.componentLock = new Object();
        this.injected = false;
        // ComponentActivity runs context-available listeners during onCreate, so registering here
        // makes injection happen before subclass code in onCreate.
        addOnContextAvailableListener(
            new ActivityInjectListener(this, 6)
        );
    }


    public final ActivityComponentManager getGeneratedComponentManager() {
        // Double-checked locking. The volatile field lets other threads see a fully built manager,
        // and the second check inside the lock stops two racing threads from each creating one.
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
        // Wraps the superclass factory so view models with injected constructors get their
        // dependencies, and the rest fall back to the default factory.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is set only under an application that implements GeneratedComponentManager;
        // otherwise componentHolder stays null, and onDestroy checks for that.
        if ((this.getApplication() instanceof GeneratedComponentManager)) {
            this.componentHolder = getGeneratedComponentManager().getSavedStateHandleHolder();
            if (this.componentHolder.isInvalid()) {
                this.componentHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityComponent holder = this.componentHolder;
        if (holder != null) {
            // Dropping the extras after destruction stops the holder from keeping this activity's
            // creation extras.
            holder.extras = null;
        }
    }
}
