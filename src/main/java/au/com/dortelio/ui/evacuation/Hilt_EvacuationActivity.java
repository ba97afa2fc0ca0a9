/*
 * Wires injection for subclasses. The constructor registers an ActivityInjector,
 * componentManager() creates a single tu.b_2 the first time it is called, and b() and onCreate
 * obtain the component from it. For a b_2 application, onCreate saves the manager's c_2 in
 * componentHolder and, when C() returns true, writes q()'s result into its G field, which
 * onDestroy resets to null. j() passes super.j() through zm.b_2.h.
 */
package au.com.dortelio.ui.evacuation;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.ui.callbacks.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_EvacuationActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_EvacuationActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 11));
    }

    @Override
    public final Object b() {
        // Calling b() before onCreate still works, because componentManager() creates the manager
        // if it is missing.
        return componentManager().b();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            c_2 activityComponent = componentManager().c();

            this.componentHolder = activityComponent;
            if (activityComponent.C()) {
                componentHolder.G = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 activityComponent = this.componentHolder;
        if (activityComponent != null) {
            // componentHolder stays null unless onCreate took the b_2 branch, so G is cleared only
            // when it could have been set.
            activityComponent.G = null;
        }
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    public boolean injected = false;

    public volatile tu.b_2 generatedComponentManager;

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // The unlocked volatile read avoids contention after creation, and the second null check
        // under the lock prevents a duplicate manager.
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
}
