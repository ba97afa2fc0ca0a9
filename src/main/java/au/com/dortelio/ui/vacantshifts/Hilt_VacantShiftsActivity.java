/*
 * Base activity that connects Hilt injection and view-model creation to BaseActivity. The
 * constructor registers an inject listener that runs once a context is available. componentManager
 * lazily builds the single ActivityComponentManager that onCreate and generatedComponent both use.
 * onCreate keeps the saved-state holder and fills its extras only when the application is itself a
 * GeneratedComponentManager, and onDestroy clears those extras.
 */
package au.com.dortelio.ui.vacantshifts;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import app.upload.ActivityInjectListener;

import managers.ActivityComponentManager;

import messageboard.ActivityComponent;

public abstract class Hilt_VacantShiftsActivity<B extends ViewBinding>
        extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * Volatile so that the unlocked read in componentManager sees a fully built manager from any
     * thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public ActivityComponent componentDelegate;

    public boolean injected = false;

    public Hilt_VacantShiftsActivity() {
        addOnContextAvailableListener(new ActivityInjectListener(this, 5));
    }

    public final ActivityComponentManager componentManager() {
        // The outer null check skips the lock on later calls, and the inner check under
        // componentLock stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            componentDelegate = this.componentManager().getSavedStateHandleHolder();
            if (componentDelegate.isInvalid()) {
                componentDelegate.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This stays null when onCreate skipped the holder because the application was not a
        // GeneratedComponentManager, so the check avoids a NullPointerException.
        if (componentDelegate != null) {
            componentDelegate.extras = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
