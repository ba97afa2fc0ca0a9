/*
 * Base for the visitor sign-in fragment that connects it to a Hilt fragment component. A
 * FragmentComponentManager is made lazily and cached, and a component-aware context wrapper is
 * built once and shared by getContext, both attach callbacks and the layout inflater. On the first
 * attach the component is cast to VisitorSignInInjector and null-checked, with no field assigned
 * here. The injected flag keeps that to one run per instance, and the default ViewModel factory is
 * routed through Hilt.
 */
package app.publicmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.publicmode.VisitorSignInFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VisitorSignInFragmentBase<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so a thread taking the unlocked path in generatedComponent sees a manager that is
     * fully built.
     */
    public volatile FragmentComponentManager componentCache;

    public final Object componentLock = new Object();

    /**
     * Set before injection so the second attach overload does not redo it.
     */
    public boolean injected = false;

    /**
     * Built once and kept tied to the activity of the first attach.
     */
    public ContextWrapper viewContextWrapper;

    /**
     * Holds Hilt's get-context-fix flag; when true getContext still returns the wrapper after
     * detach.
     */
    public boolean wrapperIsDirect;

    @Override
    public final Context getContext() {
        // A detached fragment returns null unless the flag above is set.
        if (super.getContext() == null && !wrapperIsDirect) return null;
        initContextWrapper();
        return viewContextWrapper;
    }

    public final void initContextWrapper() {
        // One-time setup, so reattaching keeps the first wrapper; onAttach(Activity) checks it
        // still matches.
        if (viewContextWrapper == null) {
            Context base = super.getContext();
            viewContextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            wrapperIsDirect = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while the manager is missing, and the
        // inner check stops a duplicate.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) componentCache = new FragmentComponentManager(this);
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // True on first attach or when the wrapper's activity is this one; attaching to another
        // activity makes checkState throw IllegalStateException.
        boolean ok = viewContextWrapper == null
                || FragmentComponentManager.findActivity(viewContextWrapper) == activity;
        Preconditions.checkState(ok, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();

        if (!injected) {
            injected = true;
            // The component must implement VisitorSignInInjector and this must be a
            // VisitorSignInFragment, or ClassCastException is thrown.
            VisitorSignInInjector component = (VisitorSignInInjector) generatedComponent();
            VisitorSignInFragment fragment = (VisitorSignInFragment) this;
            // getClass only throws NullPointerException if the component is null; no dependency is
            // read.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // No same-activity check here, unlike the Activity overload.
        super.onAttach(context);
        initContextWrapper();

        if (!injected) {
            injected = true;
            VisitorSignInInjector component = (VisitorSignInInjector) generatedComponent();
            VisitorSignInFragment fragment = (VisitorSignInFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default so Hilt view models for this fragment are built from
        // its component.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by the clone get the component-aware context.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}
