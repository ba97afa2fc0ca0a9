/*
 * Base for Hilt-backed fragments: it hands subclasses a wrapped context, a lazily built component
 * and Hilt's view-model factory. The wrapper is made once, by whichever of getContext or onAttach
 * runs first, and then stays fixed; the get-context fix flag is read at that same moment. Either
 * onAttach overload performs a one-time cast of the component to AppPrefs, and one shared flag
 * makes it run once per instance.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Wrapped context that getContext returns; null until initComponentManager first runs.
     */
    public ContextWrapper componentManager;
    /**
     * Result of the get-context fix check. It is only assigned right after the wrapper is created,
     * so when it is true the wrapper exists.
     */
    public boolean injected;

    public volatile FragmentComponentManager generatedComponent;
    public final Object lock;
    public boolean injectedFlag;

    public HiltBaseFragment() {
        this.lock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Context getContext() {
        // With a true flag, the earlier wrapper is still returned after the base context is gone;
        // otherwise a fragment without a base context yields null.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // Built only once, so the wrapper stays tied to the first base context it saw.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager.
        if (this.generatedComponent == null) {
            synchronized (this.lock) {
                if (this.generatedComponent == null) {
                    this.generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponent.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A repeat attach must come from the activity the existing wrapper already holds, or this
        // check fails.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // Shared with the other overload so the component step happens once per instance.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // nothing to inject, only the component is checked for null
            ((AppPrefs) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((AppPrefs) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory receives the superclass factory as its delegate.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
