/*
 * Base for the public-mode home fragment that connects it to a Hilt fragment component. A
 * FragmentComponentManager is made lazily and cached. A component-aware context wrapper is built
 * once and shared by getContext, both attach callbacks and the inflater. On the first attach the
 * component is cast and null-checked, with no field assigned here. The injected flag keeps that to
 * one run per instance, and the default ViewModel factory is routed through Hilt.
 */
package app.publicmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.publicmode.PublicModeHomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HomeFragmentBase<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked check in generatedComponent sees a manager that is fully built.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Set before the component is read so the second attach overload does not repeat the step.
     */
    public boolean injected = false;
    /**
     * Built once; it stays tied to the activity of the first attach.
     */
    public ContextWrapper viewContextWrapper;
    /**
     * Holds Hilt's get-context-fix flag; when true a detached fragment still returns its wrapper
     * from getContext.
     */
    public boolean wrapperIsDirect;

    @Override
    public final Context getContext() {
        // When detached and the flag is off, null is returned, as the platform does for a detached
        // fragment.
        if (super.getContext() == null && !wrapperIsDirect) {
            return null;
        }
        initContextWrapper();
        return viewContextWrapper;
    }

    public final void initContextWrapper() {
        // One-time setup; later calls keep the first wrapper even after the fragment reattaches.
        if (viewContextWrapper == null) {
            Context base = super.getContext();
            viewContextWrapper = FragmentComponentManager.createContextWrapper(base, this);
            wrapperIsDirect = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is only taken while no manager exists.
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
        // Passes when there is no wrapper yet or it wraps this same activity; a different activity
        // makes checkState throw IllegalStateException.
        boolean ok = viewContextWrapper == null || FragmentComponentManager.findActivity(viewContextWrapper) == activity;
        Preconditions.checkState(ok, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must be a ChildDetailFragment and this a PublicModeHomeFragment, or
            // ClassCastException is thrown.
            ChildDetailFragment parent = (ChildDetailFragment) generatedComponent();
            PublicModeHomeFragment child = (PublicModeHomeFragment) this;
            // getClass only throws NullPointerException if the component is null; nothing is
            // copied into the fragment.
            parent.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Lacks the same-activity check of the Activity overload.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            ChildDetailFragment parent = (ChildDetailFragment) generatedComponent();
            PublicModeHomeFragment child = (PublicModeHomeFragment) this;
            parent.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default so Hilt view models for this fragment come from its
        // component.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component-aware context into every view it inflates.
        return base.cloneInContext(FragmentComponentManager.createContextWrapper(base, this));
    }
}
