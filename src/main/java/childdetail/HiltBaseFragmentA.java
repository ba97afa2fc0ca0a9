/*
 * Adds Hilt wiring to a fragment: a component-aware ContextWrapper around the host context, a
 * lazily built FragmentComponentManager, and Hilt-backed view-model and inflater hooks. Either
 * onAttach overload builds the wrapper through initComponentManager, then calls inject, whose body
 * runs once per instance because of the injected flag. After that, getContext returns the wrapper
 * rather than the host context.
 */
package childdetail;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import factories.HiltViewModelFactories;

public abstract class HiltBaseFragmentA<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent hands other threads a fully
     * built manager.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Set once by initComponentManager; onAttach(Activity) uses it to check that a later attach
     * has the same activity.
     */
    public ContextWrapper componentContext;

    /**
     * Set only in the step that creates componentContext; when true, getContext keeps returning
     * the wrapper after the host context has gone null.
     */
    public boolean contextAvailable;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // With no host context and no flag, null is returned; with the flag set, componentContext
        // already exists, so the call below changes nothing.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    public final void initComponentManager() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // Checking again inside the lock means two threads arriving together create only one
            // manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Inject the Fragment when it is attached to a new Activity.
    @Override
    public final void onAttach(Activity activity) {
        // The parent's onAttach(Activity) passes the framework's super-call check.
        super.onAttach(activity);

        ContextWrapper hiltContextWrapper = componentContext;
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity fails the check.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentManager();

        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        inject();
    }

    /**
     * If the parent's onAttach(Context) forwards to onAttach(Activity), as the androidx Fragment
     * does, one attach reaches this twice; the flag makes the second call do nothing.
     */
    private void inject() {
        if (!injected) {
            injected = true;
            // Nothing is injected; the component and this fragment are only cast to their types.
            ModelHolder modelHolder = ((ModelHolder) generatedComponent());
            // Both casts throw ClassCastException unless the component is a ModelHolder and this
            // is a ChildDailyInfoFragment.
            ChildDailyInfoFragment childProfileFragment = (ChildDailyInfoFragment) this;
        }
    }

    /** Wraps the inflater's context so inflated views can reach this fragment's component. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
