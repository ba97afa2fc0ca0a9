/*
 * Abstract activity base that connects a concrete document detail screen to a dependency-injection
 * component over BaseActivity. A lazily built ActivityComponentManager provides the generated
 * component and a saved-state holder. The default ViewModel factory is wrapped by
 * HiltViewModelFactories so ViewModels can be drawn from that component. The constructor registers
 * an ActivityInjector, onCreate may set the holder's creation extras, and onDestroy clears them,
 * so these depend on the activity lifecycle order.
 */
package au.com.dortelio.ui.documents.details;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.bridge.ActivityInjector;

import app.view.ViewProvider;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.ActivityComponent;

import managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_DocumentDetailActivity<B extends ViewProvider>
    extends BaseActivity<B>
    implements GeneratedComponentManager {
    /**
     * Volatile so a read that skips the lock never observes a half-built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    // Created once, with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Calls componentManager(), so the manager is created here if nothing has asked for it
        // yet.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass's factory is supplied as the delegate of the returned factory.
        return HiltViewModelFactories.getActivityFactory(
            this,
            super.getDefaultViewModelProviderFactory()
        );
    }

    /**
     * Set in onCreate only when the application is a GeneratedComponentManager, then kept even if
     * not attached.
     */
    public ActivityComponent getActivityComponent;

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass must finish its onCreate before the holder and default extras are
        // touched.
        super.onCreate(bundle);
        // The component gets the default creation extras when it reports as attached.
        if (getApplication() instanceof GeneratedComponentManager
                && (getActivityComponent = this.componentManager().getSavedStateHandleHolder()).isInvalid()) {
            // Only runs when isInvalid() is true for the holder just stored; that field is
            // assigned whenever the application check passes.
            getActivityComponent.extras = this.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the application was not a GeneratedComponentManager during onCreate.
        if (getActivityComponent != null) {
            // Removes the extras so the holder does not keep this activity's values after
            // destruction.
            getActivityComponent.extras = null;
        }
    }

    public Hilt_DocumentDetailActivity() {
        super();
        // Registered at construction so the injector listener precedes the context-available
        // callback.
        this.addOnContextAvailableListener(
            new ActivityInjector(this, 10)
        );
    }

    public boolean injected = false;

}
