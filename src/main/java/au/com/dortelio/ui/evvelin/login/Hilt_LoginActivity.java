/*
 * Attaches a BaseActivity subclass to a component manager. The constructor passes an
 * ActivityInjector to W. componentManager builds one b_2 on first use, and generatedComponent and
 * onCreate both go through it. onCreate saves c() in hiltComponent and sets its G to q() when C()
 * is true; onDestroy sets G back to null. j routes super.j() through
 * HiltViewModelFactories.getActivityFactory.
 */
package au.com.dortelio.ui.evvelin.login;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import app.hilt.ActivityInjector;
import messageboard.c_2;
import tu.b_2;
import app.view.ViewProvider;

public abstract class Hilt_LoginActivity<B extends ViewProvider> extends
        BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile is needed for the unlocked read in componentManager to see a b_2 that another
     * thread fully built.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_LoginActivity() {
        super();
        W(new ActivityInjector(this, 17));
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
        // Short-circuit: when the application is not a GeneratedComponentManager,
        // componentManager().c() is never evaluated.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // G is cleared based only on hiltComponent being set, even when C() was false.
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
