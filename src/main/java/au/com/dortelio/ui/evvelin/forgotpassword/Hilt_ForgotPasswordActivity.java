/*
 * Supplies component wiring for a BaseActivity subclass by implementing GeneratedComponentManager.
 * An ActivityInjector is handed to W while the object is constructed. componentManager lazily
 * creates and caches one b_2, through which generatedComponent returns b() and onCreate obtains
 * c(). G on that component holds q() from onCreate until onDestroy clears it. j returns the h1_2
 * that HiltViewModelFactories.getActivityFactory builds from this activity and super.j().
 */
package au.com.dortelio.ui.evvelin.forgotpassword;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import app.hilt.ActivityInjector;
import messageboard.c_2;
import tu.b_2;
import app.view.ViewProvider;

public abstract class Hilt_ForgotPasswordActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * volatile lets the first, unlocked null check in componentManager observe a fully constructed
     * b_2 published by another thread.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_ForgotPasswordActivity() {
        super();
        W(new ActivityInjector(this, 11));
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
        // hiltComponent is set before C() is tested; it stays null only for an application that is
        // not a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy() runs first; G is then cleared whether or not C() returned true in
        // onCreate.
        super.onDestroy();
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
