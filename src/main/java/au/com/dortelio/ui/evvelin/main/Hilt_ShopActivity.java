/*
 * Hooks a ViewBinding-based BaseActivity subclass into a component manager. An ActivityInjector is
 * given to W from the constructor. componentManager lazily builds one b_2 per instance, and
 * generatedComponent and onCreate both read through it. onCreate keeps c() in hiltComponent and
 * assigns q() to G if C() is true; onDestroy resets G to null. j wraps super.j() with
 * HiltViewModelFactories.getActivityFactory.
 */
package au.com.dortelio.ui.evvelin.main;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import app.hilt.ActivityInjector;
import messageboard.c_2;
import tu.b_2;
import androidx.viewbinding.ViewBinding;

public abstract class Hilt_ShopActivity<B extends ViewBinding> extends
        BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile lets componentManager's check outside the lock see a fully constructed b_2 set by
     * another thread.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_ShopActivity() {
        super();
        W(new ActivityInjector(this, 23));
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
        // The && stops before componentManager().c() when the application is not a
        // GeneratedComponentManager.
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
