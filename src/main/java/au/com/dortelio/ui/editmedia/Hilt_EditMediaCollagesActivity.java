/*
 * Gives subclasses injection wiring. The constructor registers an ActivityInjector, and
 * componentManager() makes one tu.b_2 per activity the first time it is needed; onCreate and b()
 * both depend on that. If the application implements b_2, onCreate stores the manager's c_2 in
 * componentHolder and, when C() is true, hands it q()'s result through G. onDestroy clears G, and
 * j() returns super.j() wrapped by zm.b_2.h.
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

public abstract class Hilt_EditMediaCollagesActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_EditMediaCollagesActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 3));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            // This is the first use of componentManager() in onCreate unless b() was called
            // earlier, so the manager may be created here.
            c_2 activityComponent = componentManager().c();

            this.componentHolder = activityComponent;
            if (activityComponent.C()) {
                componentHolder.G = q();
            }
        }
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public volatile tu.b_2 generatedComponentManager;

    public boolean injected = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 activityComponent = this.componentHolder;
        // componentHolder is null whenever the application was not a b_2 at onCreate, so this
        // check avoids writing G in that case.
        if (activityComponent != null) {
            activityComponent.G = null;
        }
    }

    public final Object componentLock = new Object();

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // The volatile field makes an unlocked read reliable. Locking happens only while the
        // manager is still null, and the inner check ensures that just one instance is built.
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
}
