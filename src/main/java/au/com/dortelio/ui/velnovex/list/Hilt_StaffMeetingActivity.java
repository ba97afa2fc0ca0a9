/*
 * Abstract base for the meeting-list screen that creates one component manager per activity on
 * first use and links it to the lifecycle. Its constructor adds an ActivityInjector as a
 * context-available listener. getComponentManager is the only path to the manager, used by b() and
 * onCreate. onCreate stores the manager's c() result in delegate and, if C() is true, sets G to
 * the default ViewModel creation extras; onDestroy clears G after super.onDestroy has run.
 */
package au.com.dortelio.ui.velnovex.list;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import app.bridge.ActivityInjector;
import messageboard.c_2;
import vu.b_2;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_StaffMeetingActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    /**
     * Volatile so that threads reading it outside the lock see a fully constructed manager.
     */
    public volatile tu.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public c_2 delegate;

    public Hilt_StaffMeetingActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 8));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    public final tu.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2) {
            c_2 component = getComponentManager().c();
            delegate = component;
            if (component.C()) {
                component.G = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        c_2 component = delegate;
        if (component != null) {
            component.G = null;
        }
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return zm.b_2.h(this, super.getDefaultViewModelProviderFactory());
    }
}
