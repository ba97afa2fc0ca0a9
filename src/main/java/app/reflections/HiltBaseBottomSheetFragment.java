/*
 * Base for Hilt-backed fragments that gives subclasses a wrapped context, a lazily created
 * component and Hilt's view-model factory. The first of getContext or onAttach creates the wrapper
 * and reads the get-context fix flag; later calls reuse both. Both attach overloads share one
 * flag, so the cast of the component to Injectable happens once per instance.
 */
package app.reflections;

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

public abstract class HiltBaseBottomSheetFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Wrapped context returned by getContext; null until initComponentManager first runs.
     */
    public ContextWrapper componentManager;
    /**
     * Fix-check result, assigned only after the wrapper exists, so a true value implies a wrapper.
     */
    public boolean injected;

    public volatile FragmentComponentManager generatedComponent;
    public final Object lock;
    public boolean injectedFlag;

    public HiltBaseBottomSheetFragment() {
        this.lock = new Object();
        this.injectedFlag = false;
    }

    @Override
    public final Context getContext() {
        // Without a base context this returns null, unless the flag is true, in which case the
        // existing wrapper is returned.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        initComponentManager();
        return this.componentManager;
    }

    public final void initComponentManager() {
        // Guard makes the wrapper permanent for the first base context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // The volatile field plus the recheck under the lock mean only one manager is ever
        // created.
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
        // Re-attaching to an activity other than the wrapper's fails this check.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentManager();
        // This flag is also checked by the Context overload, so whichever runs first does the
        // cast.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            // nothing to inject, only the component is checked for null
            ((Injectable) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            ((Injectable) generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as Hilt's delegate.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped for this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
