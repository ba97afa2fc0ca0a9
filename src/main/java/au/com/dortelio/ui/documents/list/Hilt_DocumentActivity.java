/*
 * Gives its subclasses their injection wiring. The constructor registers an ActivityInjector,
 * componentManager() creates one tu.b_2 per activity on its first call, and both b() and onCreate
 * go through that manager. onCreate stores the manager's c_2 in componentHolder and, when its C()
 * returns true, puts q()'s result into its G field; onDestroy sets G back to null. j() returns
 * super.j() passed through zm.b_2.h.
 */
package au.com.dortelio.ui.documents.list;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DocumentActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_DocumentActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 15));
    }

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // Reading the volatile field outside the lock skips locking once the manager exists. The
        // second check under the lock stops two threads from each creating a manager.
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
        // For any other application type componentHolder stays null, and onDestroy's null check
        // allows for that.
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
            activityComponent.G = null;
        }
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public volatile tu.b_2 generatedComponentManager;
    public final Object componentLock = new Object();
    public c_2 componentHolder;
    public boolean injected = false;
}
