/*
 * Gives a BaseActivity subclass its component wiring by implementing GeneratedComponentManager. An
 * ActivityInjector is passed to W at construction, before any lifecycle callback runs.
 * generatedComponent and onCreate both reach the same lazily built b_2 through componentManager.
 * hiltComponent links onCreate to onDestroy: G is filled from q() on creation and emptied on
 * destruction. j passes super.j() and this activity to HiltViewModelFactories.getActivityFactory
 * and returns the result.
 */
package au.com.dortelio.ui.evvelin.address;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;
import app.ui.callbacks.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import messageboard.c_2;
import tu.b_2;
import app.view.ViewProvider;

public abstract class Hilt_AddEditAddressActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {
    public c_2 hiltComponent;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Written at most once, under componentLock; volatile makes the unlocked read in
     * componentManager see the b_2 fully constructed once another thread has set it.
     */
    public volatile b_2 cachedComponentManager;

    public Hilt_AddEditAddressActivity() {
        super();
        W(new ActivityInjector(this, 27));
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
        // If the application is not a GeneratedComponentManager, hiltComponent stays null and
        // onDestroy skips clearing.
        if (getApplication() instanceof GeneratedComponentManager &&
                (hiltComponent = componentManager().c()).C()) {
            hiltComponent.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Only nullness is checked, so G is cleared even if C() returned false during onCreate.
        if (hiltComponent != null) {
            hiltComponent.G = null;
        }
    }
}
