/*
 * Abstract activity base whose componentManager() creates one tu.b_2 on first use and returns it
 * afterwards. b() delegates to that manager, and onCreate and onDestroy tie a c_2 presenter's G
 * field to this activity's lifetime.
 */
package au.com.dortelio.ui.parentdetails;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.ui.callbacks.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ParentDetailsActivity<B extends ViewBinding>
    extends BaseActivity<B> implements b_2
{

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public c_2 presenter;

    public Hilt_ParentDetailsActivity() {
        super();
        W(new ActivityInjector(this, 12));
    }

    /**
     * @return The component managing the injection of this class
     */
    public final tu.b_2 componentManager() {
        // The first null test avoids locking after creation. The second, inside the synchronized
        // block, stops a racing thread from replacing a manager another thread already built.
        // volatile makes the published reference visible without the lock.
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
            presenter = componentManager().c();
            // G is set only when C() returns true, and only after super.onCreate has run. With an
            // application that is not a b_2, the presenter is never fetched and stays null, which
            // onDestroy checks for.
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
