/*
 * Connects a BaseActivity subclass to a component manager via GeneratedComponentManager. The
 * constructor hands an ActivityInjector to W. componentManager creates one b_2 on demand, shared
 * by generatedComponent and onCreate. hiltComponent keeps c() from onCreate, whose G gets q() when
 * C() holds and is nulled in onDestroy. j returns HiltViewModelFactories.getActivityFactory
 * applied to this activity and super.j().
 */
package au.com.dortelio.ui.excursion;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import app.ui.callbacks.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import messageboard.c_2;
import tu.b_2;
import app.view.ViewProvider;

public abstract class Hilt_ExcursionActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile lets the unsynchronized first check in componentManager see a b_2 completely built
     * by another thread.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_ExcursionActivity() {
        super();
        W(new ActivityInjector(this, 21));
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
        // c() is requested only for an application that is a GeneratedComponentManager; otherwise
        // hiltComponent stays null.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
