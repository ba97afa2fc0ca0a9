/*
 * Abstract activity base that passes an ActivityInjector built with this activity and 15 to W at
 * construction. It lazily creates one tu.b_2 for this activity and returns that object's b()
 * result from its own b(). In onCreate, when the application implements b_2, it takes a c_2 from
 * the manager and may store q() in its G field. onDestroy clears G.
 */
package au.com.dortelio.ui;

import app.hilt.ActivityInjector;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

public abstract class Hilt_AuthActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 stateDelegate;

    public Hilt_AuthActivity() {
        W(new ActivityInjector(this, 15));
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the manager exists, and the
     * second check under the lock keeps racing threads from building two.
     */
    public final tu.b_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object b() {
        // Builds the manager on first use if nothing has created it yet.
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(
                this,
                super.j());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applications not implementing b_2 skip this, leaving stateDelegate null, which onDestroy
        // checks for.
        if (getApplication() instanceof b_2) {
            stateDelegate = componentManager().c();
            if (stateDelegate.C()) {
                stateDelegate.G = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stateDelegate != null) {
            // Drops the value stored from q() in onCreate, so G no longer refers to anything from
            // this destroyed activity.
            stateDelegate.G = null;
        }
    }
}
