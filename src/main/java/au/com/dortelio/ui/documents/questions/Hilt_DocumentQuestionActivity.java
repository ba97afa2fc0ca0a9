/*
 * Supplies injection wiring to subclasses. The constructor registers ActivityInjector as a
 * listener, componentManager() builds a single tu.b_2 for this activity on demand, and b() and
 * onCreate both obtain the component through it. After super.onCreate, a c_2 taken from the
 * manager is kept in componentHolder and, if C() is true, is given q()'s result in G; onDestroy
 * nulls G again.
 */
package au.com.dortelio.ui.documents.questions;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_DocumentQuestionActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    // Lazily creates the component manager with double-checked locking.
    public final tu.b_2 componentManager() {
        // This first check runs without the lock. Because the field is volatile, a thread that
        // sees it non-null also sees a fully constructed manager.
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
        // componentHolder is still null when the application is not a b_2, so in that case nothing
        // is cleared.
        if (activityComponent != null) {
            activityComponent.G = null;
        }
    }

    public volatile tu.b_2 generatedComponentManager;
    public boolean injected = false;
    public c_2 componentHolder;

    @Override
    public final Object b() {
        return componentManager().b();
    }

    public final Object componentLock = new Object();

    public Hilt_DocumentQuestionActivity() {
        // Injection runs from this listener once a context is available.
        W(new ActivityInjector(this, 22));
    }
}
