/*
 * Abstract activity base that gives W a HiltInjectorDispatcher built with this activity and 0
 * during construction. It keeps one lazily built tu.b_2 and returns its b() result. When the
 * application implements b_2, onCreate obtains a c_2 from the manager and sets G from q() if C()
 * holds. onDestroy empties G.
 */
package au.com.dortelio.ui.attendancedetail;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AttendanceDetailActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 stateDelegate;

    public Hilt_AttendanceDetailActivity() {
        W(new HiltInjectorDispatcher(this, 0));
    }

    /**
     * The unsynchronized null check covers the common case. The re-check under componentLock keeps
     * two threads from each creating a manager, and volatile makes the finished instance visible
     * to readers.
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
        // Creates the manager first if no earlier call has.
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this, super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only b_2 applications get a delegate. Otherwise stateDelegate remains null and the
        // destroy hook does nothing.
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
            // Undoes the assignment from onCreate so the delegate's G no longer holds this
            // activity's q() result.
            stateDelegate.G = null;
        }
    }
}
