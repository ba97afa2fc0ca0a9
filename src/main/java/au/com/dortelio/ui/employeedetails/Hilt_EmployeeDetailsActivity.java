/*
 * Provides injection wiring for subclasses. The constructor adds an ActivityInjector through
 * addOnContextAvailableListener, componentManager() creates one tu.b_2 per activity on demand, and
 * onCreate and b() both go through it. When the application implements b_2, onCreate keeps the
 * manager's c_2 in componentHolder. If C() holds, it also stores the activity's default ViewModel
 * creation extras in G, where they stay until onDestroy clears them.
 */
package au.com.dortelio.ui.employeedetails;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.ui.callbacks.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_EmployeeDetailsActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_EmployeeDetailsActivity() {
        // Injection runs from this listener once a context is available.
        addOnContextAvailableListener(new ActivityInjector(this, 7));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            c_2 activityComponent = componentManager().c();

            this.componentHolder = activityComponent;
            if (activityComponent.C()) {
                // These extras are the activity's own default creation extras, taken after
                // super.onCreate has returned.
                componentHolder.G = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 activityComponent = this.componentHolder;
        if (activityComponent != null) {
            activityComponent.G = null;
        }
    }

    public boolean injected = false;

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public volatile tu.b_2 generatedComponentManager;

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // The first check reads the volatile field without locking. The check under componentLock
        // makes sure that only one manager is ever assigned.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    public c_2 componentHolder;

    public final Object componentLock = new Object();

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        // Any ViewModel obtained through this activity's default factory goes through the factory
        // that zm.b_2.h returns, which receives the superclass factory as its argument.
        return zm.b_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
