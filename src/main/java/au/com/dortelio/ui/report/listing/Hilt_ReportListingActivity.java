/*
 * Base activity that creates its ActivityComponentManager on first use and answers
 * generatedComponent from it, while j returns what HiltViewModelFactories builds from this
 * activity and the superclass result. The constructor gives W an ActivityInjector tagged 13.
 * onCreate binds the saved-state holder, and onDestroy releases its extras.
 */
package au.com.dortelio.ui.report.listing;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import app.ui.callbacks.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

import messageboard.ActivityComponent;

public abstract class Hilt_ReportListingActivity<B extends ViewProvider> extends
        BaseActivity<B> implements GeneratedComponentManager {
    /**
     * Volatile so that threads reading it outside componentLock see a fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;
    public final Object componentLock;
    public ActivityComponent activityComponent;

    public Hilt_ReportListingActivity() {
        this.componentLock = new Object();
        this.injected = false;
        this.W(new ActivityInjector(this, 13));
    }

    // Creates the component manager once, guarded by double-checked locking.
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity)this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getActivityFactory(this, super.j());
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the Application is a GeneratedComponentManager;
        // otherwise activityComponent remains null for the activity's lifetime.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            final ActivityComponent activityComponent = this.getComponentManager().getSavedStateHandleHolder();
            this.activityComponent = activityComponent;
            // q supplies extras only when the holder is invalid, so an already valid holder is
            // left untouched.
            if (activityComponent.isInvalid()) {
                this.activityComponent.extras = this.q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate skipped binding; setting extras to null
        // keeps the holder from retaining them after destruction.
        final ActivityComponent activityComponent = this.activityComponent;
        if (activityComponent != null) {
            activityComponent.extras = null;
        }
    }
}
