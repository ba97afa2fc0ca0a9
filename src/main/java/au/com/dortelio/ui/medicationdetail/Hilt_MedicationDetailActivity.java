/*
 * Abstract activity base that binds its screen to a generated dependency component. The
 * constructor gives W a HiltInjectorDispatcher. A lazily created, lock-guarded component manager
 * answers generatedComponent and provides the holder that onCreate saves in delegate, and
 * onDestroy empties that holder's extras. Every override here is final, so subclasses cannot
 * replace these steps.
 */
package au.com.dortelio.ui.medicationdetail;

import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.ActivityComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import app.view.ViewProvider;

import managers.ActivityComponentManager;

import factories.HiltViewModelFactories;

public abstract class Hilt_MedicationDetailActivity<B extends ViewProvider>
        extends BaseActivity<B> implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public ActivityComponent delegate;

    public boolean injected = false;

    public Hilt_MedicationDetailActivity() {
        // Runs the member injection once a context is available
        W(new HiltInjectorDispatcher(this, 3));
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // Built under componentLock after a second null check, so threads racing on
                    // first use share one manager: the first creates it, and the rest find it set.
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

    // Wraps the default view model factory so injected view models can be created
    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getActivityFactory(this, super.j());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            ActivityComponent activityComponent = getComponentManager().getSavedStateHandleHolder();
            this.delegate = activityComponent;
            if (activityComponent.isInvalid()) {
                // q() supplies extras only when the holder reports isInvalid; a holder that is not
                // invalid keeps its current extras.
                this.delegate.extras = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            // Guarded because delegate is never set if onCreate skipped the holder lookup.
            delegate.extras = null;
        }
    }
}
