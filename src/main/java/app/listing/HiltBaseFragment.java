/*
 * Base fragment that ties a ViewProvider-backed screen to a Hilt FragmentComponentManager. The
 * context it returns and the context its layout inflater is cloned onto are Hilt wrappers, and its
 * view-model factory is wrapped by HiltViewModelFactories. The returned context is a wrapper built
 * once from the superclass context. Either attach path, e0 or f0, builds that wrapper and fetches
 * the component, at most once between the two.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {

    public final Object componentLock;
    public volatile FragmentComponentManager generatedComponent;
    public ContextWrapper componentManager;
    /**
     * Holds the FragmentGetContextFix disabled flag read when the wrapper is created; when true,
     * O() keeps returning the wrapper even after the superclass context turns null.
     */
    public boolean componentInjected;
    public boolean injectionDone;

    public HiltBaseFragment() {
        this.componentLock = new Object();
        this.injectionDone = false;
    }

    @Override
    public final Context O() {
        // With no wrapper yet this flag is still false, so a missing superclass context yields
        // null rather than a wrapper.
        if (super.O() == null && !componentInjected) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.O(), this);
            componentInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object generatedComponent() {
        // This uses double-checked locking on a volatile field. Concurrent callers still end up
        // with a single FragmentComponentManager.
        if (generatedComponent == null) {
            Object object = componentLock;
            synchronized (object) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        d1 = true;
        ContextWrapper hiltContextWrapper = componentManager;
        // The first attach always passes because no wrapper exists yet; a later attach with a
        // different activity fails with the message shown.
        Preconditions.checkState((hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity) ? true : false, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // injectionDone is shared with f0, so whichever attach path runs first fetches the
        // component and the other skips that step.
        if (!injectionDone) {
            injectionDone = true;
            WelterexRepository repository = (WelterexRepository) generatedComponent();
            // Every subclass must be a ReportListingFragment, or this cast throws
            // ClassCastException.
            ReportListingFragment component = (ReportListingFragment) this;
            repository.getClass();
        }
    }

    @Override
    public final void f0(Context context) {
        // Runs the superclass handler, then the same wrapper and one-time component steps as e0,
        // without e0's activity check.
        super.f0(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            WelterexRepository repository = (WelterexRepository) generatedComponent();
            ReportListingFragment component = (ReportListingFragment) this;
            repository.getClass();
        }
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater defaultViewModelProviderFactory = super.l0(bundle);
        // Views inflated through the returned inflater get, as their context, a Hilt wrapper built
        // from the superclass inflater and this fragment.
        return defaultViewModelProviderFactory.cloneInContext(FragmentComponentManager.createContextWrapper(defaultViewModelProviderFactory, this));
    }

}
