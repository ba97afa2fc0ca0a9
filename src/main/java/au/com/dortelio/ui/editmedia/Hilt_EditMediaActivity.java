/*
 * Provides injection wiring to subclasses. The constructor adds an ActivityInjector, and
 * componentManager() lazily creates exactly one tu.b_2 for the activity, which b() and onCreate
 * both use. When the application is a b_2, onCreate places the manager's c_2 in componentHolder
 * and, if its C() returns true, sets G to q()'s result; onDestroy later resets G to null. j()
 * returns super.j() passed through zm.b_2.h.
 */
package au.com.dortelio.ui.editmedia;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.ui.callbacks.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_EditMediaActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_EditMediaActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 2));
    }

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // The volatile read without the lock is the fast path. The repeated check inside the
        // synchronized block keeps two racing threads from both constructing a manager.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // For other application types componentHolder remains null, which is why onDestroy checks
        // it before writing.
        if (getApplication() instanceof b_2) {
            c_2 activityComponent = componentManager().c();

            this.componentHolder = activityComponent;
            if (activityComponent.C()) {
                componentHolder.G = q();
            }
        }
    }

    public boolean injected = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 activityComponent = this.componentHolder;
        if (activityComponent != null) {
            activityComponent.G = null;
        }
    }

    public final Object componentLock = new Object();

    public c_2 componentHolder;

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public volatile tu.b_2 generatedComponentManager;
}
