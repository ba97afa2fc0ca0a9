/*
 * Base activity for the PDF screen that connects Hilt to BaseActivity. The constructor hands W an
 * ActivityInjector, and componentManager lazily builds one ActivityComponentManager that
 * generatedComponent delegates to. When the application is a GeneratedComponentManager, onCreate
 * keeps the saved-state holder and sets its extras if the holder is invalid, and onDestroy sets
 * them back to null.
 */
package au.com.dortelio.ui.viewpdf;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import app.bridge.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

import messageboard.ActivityComponent;

public abstract class Hilt_ViewPdfUrlActivity<B extends ViewBinding>
        extends BaseActivity<B> implements GeneratedComponentManager {

    /**
     * componentManager reads this field without the lock, so it must be volatile for another
     * thread to see the finished object.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public ActivityComponent componentDelegate;

    public boolean injected = false;

    public Hilt_ViewPdfUrlActivity() {
        W(new ActivityInjector(this, 20));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock makes sure only one manager is ever assigned,
            // even when two threads race past the first check.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            componentDelegate = this.componentManager().getSavedStateHandleHolder();
            if (componentDelegate.isInvalid()) {
                componentDelegate.extras = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // componentDelegate stays null if onCreate found an application that is not a
        // GeneratedComponentManager, so the extras are cleared only when a holder was taken.
        if (componentDelegate != null) {
            componentDelegate.extras = null;
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final h1_2 j() {
        // The factory from super.j() is passed to HiltViewModelFactories.getActivityFactory as the
        // delegate, and the wrapped factory is returned.
        return HiltViewModelFactories.getActivityFactory(this, super.j());
    }
}
