package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.holder.AddressFormatter;
import app.ui.BaseDialogFragment;
import app.view.ViewProvider;
import checks.Preconditions;
import component.GeneratedComponentOwner;
import injection.ComponentManager;
import injection.HiltContextWrapper;
import viewmodel.HiltViewModelFactories;

/**
 * Dialog variant: supplies the component wrapper as context, builds the component on first use and
 * runs inject() once per instance.
 */
public abstract class HiltBaseFragmentC<B extends ViewProvider> extends BaseDialogFragment<B> implements GeneratedComponentOwner {

    public volatile ComponentManager componentManager;
    public HiltContextWrapper componentContext;

    public boolean contextAvailable;
    public boolean injected = false;
    public final Object componentLock = new Object();

    @Override
    public final Context getContext() {
        // Returns null only while there is no base context and none was seen before. Otherwise the
        // call creates the wrapper if needed and returns it instead of the base context.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        initComponentManager();
        return componentContext;
    }

    public final void initComponentManager() {
        // The wrapper is built once. A later base context never replaces it.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new HiltContextWrapper(context, this);
            contextAvailable = AddressFormatter.isContextAvailable(super.getContext());
        }
    }

    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Generated component for this fragment. */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so a thread skipping the lock
        // still sees a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Inject the Fragment when it is attached to a new Activity.
    @Override
    public final void onAttach(Activity activity) {
        // Sets the framework's called flag directly, so the super-call check passes without
        // running the parent's onAttach(Activity).
        mCalled = true;

        HiltContextWrapper hiltContextWrapper = componentContext;
        // An existing wrapper must belong to this same activity. Reattaching to another activity
        // fails with IllegalStateException.
        Preconditions.checkState(
                hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity,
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

    private void inject() {
        // Both onAttach overloads call this, so the flag keeps it to one run. A cast fails with
        // ClassCastException if the component or subclass is another type.
        if (!injected) {
            injected = true;
            // Nothing is injected; the component and this fragment are only cast to their types.
            InjectedDialogInjector injector = ((InjectedDialogInjector) generatedComponent());
            InjectedDialogFragment dialogFragment = (InjectedDialogFragment) this;
        }
    }

    /** Wraps the inflater's context so inflated views can reach this fragment's component. */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }

}
