/*
 * Wires injection for subclasses. ActivityInjector is registered in the constructor, and a tu.b_2
 * is created once per activity the first time componentManager() is called; b() and onCreate both
 * read the component through that manager. When the application implements b_2, onCreate keeps the
 * manager's c_2 in componentHolder and, if C() holds, fills its G field from q(). onDestroy
 * empties G. j() wraps super.j() with zm.b_2.h.
 */
package au.com.dortelio.ui.documents.staffadd;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_StaffAddDocumentActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_StaffAddDocumentActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 28));
    }

    /**
     * Written only inside componentManager() while componentLock is held. It is volatile so that
     * the unlocked read there sees a completely built object.
     */
    public volatile tu.b_2 generatedComponentManager;

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // Once the manager exists, later calls return here without taking the lock.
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
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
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
        // The null test covers activities whose onCreate skipped the branch for b_2 applications.
        if (activityComponent != null) {
            activityComponent.G = null;
        }
    }

    public c_2 componentHolder;

    public boolean injected = false;

    public final Object componentLock = new Object();
}
