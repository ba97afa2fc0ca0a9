/*
 * Abstract activity base that caches one tu.b_2 per instance, built on first use by
 * componentManager() and reused by b() and onCreate. onCreate sets a c_2 presenter's G field from
 * q() when C() is true, and onDestroy clears it. Its ActivityInjector comes from app.bridge.
 */
package au.com.dortelio.ui.quasadex;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.bridge.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_QuasaDexActivity<B extends ViewBinding>
    extends BaseActivity<B> implements b_2
{

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public c_2 presenter;

    public Hilt_QuasaDexActivity() {
        super();
        W(new ActivityInjector(this, 24));
    }

    /**
     * @return The component managing the injection of this class
     */
    public final tu.b_2 componentManager() {
        // The volatile field and the repeated null check inside the lock ensure that only one
        // manager is ever assigned. After the first call, no lock is taken.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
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
        return zm.b_2.h(
            this, super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            // The presenter is fetched only when the application implements b_2, and only after
            // super.onCreate has finished.
            presenter = componentManager().c();
            if (presenter.C())
                presenter.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.G = null;
        }
    }
}
