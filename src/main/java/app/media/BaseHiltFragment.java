/*
 * Base for Hilt-injected fragments that supplies a component-aware Context, layout inflater and
 * ViewModel factory. getContext and both onAttach overloads call injectIfNeeded, which wraps the
 * host context once in a FragmentComponentManager wrapper, while the component itself is created
 * lazily in generatedComponent. injectedFlag makes the component lookup run at most once per
 * instance, and attaching to a different activity after the wrapper exists fails a precondition.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * Copied from the Hilt context-fix flag; when true, getContext keeps returning the wrapper
     * even after the fragment's own context is gone.
     */
    public boolean injected;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectedFlag = false;

    @Override
    public final Context getContext() {
        // With no base context and injected false, null is returned rather than a wrapper.
        if (super.getContext() == null && !this.injected) {
            return null;
        }
        this.injectIfNeeded();
        return this.componentManager;
    }

    public final void injectIfNeeded() {
        // The wrapper is built only once, so later calls keep the first context.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }

        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        boolean sameContext;
        // A wrapper made for one activity must not be reused for another; a null wrapper or the
        // same activity passes.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameContext = false;
        } else {
            sameContext = true;
        }

        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNeeded();
        // Both onAttach overloads can run for one attach, and injectedFlag limits the component
        // lookup to the first of them.
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            MibeNoChildFragmentComponent component = (MibeNoChildFragmentComponent) this.generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.injectIfNeeded();
        if (!this.injectedFlag) {
            this.injectedFlag = true;
            MibeNoChildFragmentComponent component = (MibeNoChildFragmentComponent) this.generatedComponent();
            PreviewFragment fragment = (PreviewFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the Hilt component too.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
