/*
 * Wires a BaseActivity subclass into a component manager through GeneratedComponentManager. The
 * constructor registers an ActivityInjectListener via W. A single b_2 is built on first use by
 * componentManager and shared by generatedComponent and onCreate. onCreate keeps c() in
 * hiltComponent and, when C() is true, puts q() into its G field; onDestroy later nulls that
 * field. j hands super.j() to HiltViewModelFactories.getActivityFactory together with this
 * activity.
 */
package au.com.dortelio.ui.evvelin.customer;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import messageboard.c_2;
import tu.b_2;
import app.upload.ActivityInjectListener;
import app.view.ViewProvider;

public abstract class Hilt_CustomerAccountActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;
    /**
     * volatile ensures that a thread skipping the lock in componentManager still sees the
     * completed b_2 another thread assigned.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_CustomerAccountActivity() {
        super();
        W(new ActivityInjectListener(this, 7));
    }

    // Created lazily once, guarded by double-checked locking
    public final b_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new b_2(this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getActivityFactory(this,
            super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // c() is only requested when the application is a GeneratedComponentManager; the && stops
        // evaluation before componentManager() is touched otherwise.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null only when the application is not a GeneratedComponentManager.
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
