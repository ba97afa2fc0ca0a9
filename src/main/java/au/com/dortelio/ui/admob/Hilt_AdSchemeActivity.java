/*
 * Abstract activity base that passes an ActivityInjector built with this activity and 21 to W when
 * constructed. It creates one tu.b_2 on demand and forwards b() to it. When the application
 * implements b_2, onCreate takes a c_2 from that manager and sets its G field from q() if C() is
 * true. onDestroy resets G.
 */
package au.com.dortelio.ui.admob;

import app.hilt.ActivityInjector;
import androidx.viewbinding.ViewBinding;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

public abstract class Hilt_AdSchemeActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 stateDelegate;

    public Hilt_AdSchemeActivity() {
        W(new ActivityInjector(this, 21));
    }

    /**
     * The volatile field plus a second check inside the lock gives at most one manager per
     * activity, even when the first calls race.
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
        // Delegates to the manager and builds it on first call, even before onCreate.
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a b_2 application, stateDelegate stays null and onDestroy leaves it alone.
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
            // Clears what onCreate stored from q(), so G does not keep this finished activity's
            // value.
            stateDelegate.G = null;
        }
    }
}
