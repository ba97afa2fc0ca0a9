/*
 * Wires dependency injection and the view model factory into an activity built on BaseActivity
 * with a ViewBinding type; ProductDetailActivity extends it. The constructor registers an injector
 * listener, and the component manager is created lazily and shared by generatedComponent and
 * onCreate. onCreate stores a holder in presenter and fills its extras only when the application
 * is a GeneratedComponentManager.
 */
package au.com.dortelio.ui.evvelin.product;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;
import dagger.hilt.internal.GeneratedComponentManager;
import app.inject.HiltInjectorDispatcher;
import factories.HiltViewModelFactories;
import managers.ActivityComponentManager;
import messageboard.ActivityComponent;

public abstract class Hilt_ProductDetailActivity<B extends ViewBinding> extends BaseActivity<B> implements GeneratedComponentManager {

    public Hilt_ProductDetailActivity() {
        // Called from the constructor so the listener exists before any context is attached.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // The dispatcher runs once androidx signals that a context is available during activity
        // creation.
        addOnContextAvailableListener(new HiltInjectorDispatcher(this, 2));
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityComponent presenter;

    public final ActivityComponentManager getComponentManager() {
        // The volatile read avoids locking after the first creation. The recheck inside
        // componentLock stops two threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is handed in, so view models requested without an
        // explicit factory are built through HiltViewModelFactories.
        return HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The holder is fetched only when the application provides a component; otherwise
        // presenter stays null.
        if (getApplication() instanceof GeneratedComponentManager) {
            presenter = getComponentManager().getSavedStateHandleHolder();
            // Extras are assigned only while the holder reports itself invalid, so existing extras
            // are not overwritten.
            if (presenter.isInvalid()) {
                presenter.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate skipped the fetch; clearing extras drops the holder's reference to this
        // activity.
        if (presenter != null) {
            presenter.extras = null;
        }
    }
}
