/*
 * Adds component wiring to a BaseActivity subclass, registering an ActivityInjectListener with W
 * in the constructor. componentManager creates one b_2 lazily and caches it, and
 * generatedComponent and onCreate both use that cached instance. On creation, hiltComponent
 * receives c() from it and, if C() is true, G is set to q(). On destruction, G is reset to null. j
 * decorates super.j() through HiltViewModelFactories.getActivityFactory.
 */
package au.com.dortelio.ui.evvelin.cart;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import messageboard.c_2;
import tu.b_2;
import app.upload.ActivityInjectListener;
import app.view.ViewProvider;

public abstract class Hilt_CartActivity<B extends ViewProvider> extends
        BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    /**
     * Final, so every thread entering componentManager synchronizes on the same monitor for the
     * whole life of the activity.
     */
    public final Object componentLock = new Object();
    public boolean componentInjected = false;
    public volatile b_2 cachedComponentManager;

    public Hilt_CartActivity() {
        super();
        W(new ActivityInjectListener(this, 2));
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
        // The base class's h1_2 is not returned directly; it goes, with this activity, to
        // getActivityFactory, and that result is returned.
        return HiltViewModelFactories.getActivityFactory(this,
            super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The assignment runs before C() is tested, so hiltComponent is non-null whenever the
        // application is a GeneratedComponentManager.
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
