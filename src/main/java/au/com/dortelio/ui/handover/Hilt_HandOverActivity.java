/*
 * Base activity that lazily builds one tu.b_2 component manager, forwards b() to it and passes the
 * superclass's j() result through zm.b_2.h. Between onCreate and onDestroy it sets G on the
 * manager's c() object to this activity's default ViewModel creation extras, when C() returns
 * true.
 */
package au.com.dortelio.ui.handover;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.bridge.ActivityInjector;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_HandOverActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {

    public c_2 injectorDelegate;

    public volatile tu.b_2 cachedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public Hilt_HandOverActivity() {
        super();
        // Listeners added with addOnContextAvailableListener run once the context becomes
        // available in onCreate, so adding this one in the constructor puts it in place first.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
    }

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
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The && short-circuits, so when the application is not a b_2, c() is never called,
        // injectorDelegate stays null and onDestroy skips the reset.
        if (getApplication() instanceof b_2 && (injectorDelegate = componentManager().c()).C()) {
            injectorDelegate.G = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 injectorDelegate = this.injectorDelegate;
        if (injectorDelegate != null) {
            injectorDelegate.G = null;
        }
    }

}
