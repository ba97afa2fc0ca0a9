/*
 * Connects a BaseActivity subclass to a component manager. The constructor hands an
 * ActivityInjector to W, and componentManager lazily builds one b_2 per instance, which both
 * generatedComponent and onCreate read through. onCreate stores q() in hiltComponent.G when C()
 * holds, and onDestroy sets G back to null, so the value lasts only between those two callbacks. j
 * returns HiltViewModelFactories' wrapping of the base class's h1_2.
 */
package au.com.dortelio.ui.eventdetail;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import app.ui.callbacks.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import messageboard.c_2;
import tu.b_2;
import app.view.ViewProvider;

public abstract class Hilt_EventDetailActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile lets the unlocked first check in componentManager see a fully built b_2 that
     * another thread wrote.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_EventDetailActivity() {
        super();
        W(new ActivityInjector(this, 16));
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
        // The && short-circuit means componentManager().c() is never called unless the application
        // is a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application is not a GeneratedComponentManager.
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
