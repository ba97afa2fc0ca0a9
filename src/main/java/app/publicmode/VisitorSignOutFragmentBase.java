/*
 * Base for the visitor sign-out fragment that connects it to a Hilt fragment component.
 * generatedComponent makes a FragmentComponentManager on first use and caches it.
 * initContextWrapper builds a component-aware context wrapper once, which getContext, both
 * onAttach overloads and the inflater then share. On the first attach the component is cast to
 * VisitorSignOutInjector and null-checked, with no field on the fragment assigned here. The
 * injected flag keeps that step to one run per instance, and the default ViewModel factory goes
 * through Hilt's fragment factory.
 */
package app.publicmode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.publicmode.VisitorSignOuFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class VisitorSignOutFragmentBase<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked read in generatedComponent never sees a manager that is only partly
     * built.
     */
    public volatile FragmentComponentManager componentCache;

    /**
     * Private monitor that only one thread at a time holds while creating the manager.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the component is read, so whichever attach overload runs second skips injection.
     */
    public boolean injected = false;

    /**
     * Null until first needed, then fixed; it keeps pointing at the activity of the first attach.
     */
    public ContextWrapper viewContextWrapper;

    /**
     * Holds Hilt's get-context-fix flag; when true a detached fragment still returns its old
     * wrapper.
     */
    public boolean wrapperIsDirect;

    @Override
    public final Context getContext() {

        // After detach super.getContext() is null, so null is returned unless the flag is set.
        if (super.getContext() == null && !this.wrapperIsDirect) {
            return null;
        }

        initContextWrapper();
        return this.viewContextWrapper;
    }

    public final void initContextWrapper() {

        // The null check makes this a one-time step; repeated calls from getContext and onAttach
        // reuse the first wrapper.
        if (this.viewContextWrapper == null) {
            Context base = super.getContext();

            this.viewContextWrapper = FragmentComponentManager.createContextWrapper(base, this);

            // Read after the wrapper is built, using the same base context.
            this.wrapperIsDirect =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {

        // First check skips the lock once the manager exists; the second one inside the lock stops
        // a racing thread from making a second manager.
        if (this.componentCache == null) {
            synchronized (this.componentLock) {
                if (this.componentCache == null) {
                    this.componentCache = new FragmentComponentManager(this);
                }
            }
        }

        return this.componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {

        super.onAttach(activity);

        // Passes on first attach, or when the wrapper still belongs to the activity now attaching.
        boolean ok = this.viewContextWrapper == null
                || FragmentComponentManager.findActivity(this.viewContextWrapper) == activity;

        // A failed check throws IllegalStateException, so this fragment cannot be reattached to a
        // new activity with the old wrapper.
        Preconditions.checkState(
                ok,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;

            // The component must implement VisitorSignOutInjector, and this must be a
            // VisitorSignOuFragment, or ClassCastException is thrown.
            VisitorSignOutInjector entryPoint =
                    (VisitorSignOutInjector) generatedComponent();

            VisitorSignOuFragment fragment =
                    (VisitorSignOuFragment) this;

            // getClass only throws NullPointerException when the component is null; nothing is
            // injected into the fragment here.
            entryPoint.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // This overload goes straight to wrapper setup and injection without the same-activity
        // check.
        super.onAttach(context);

        initContextWrapper();

        if (!this.injected) {
            this.injected = true;

            VisitorSignOutInjector entryPoint =
                    (VisitorSignOutInjector) generatedComponent();

            VisitorSignOuFragment fragment =
                    (VisitorSignOuFragment) this;

            entryPoint.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the normal one so Hilt view models asked for by this fragment come
        // from its component.
        return HiltViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater base =
                super.onGetLayoutInflater(savedInstanceState);

        // The clone inflates with the component-aware context, so views built from this fragment's
        // layouts can reach its Hilt bindings.
        return base.cloneInContext(
                FragmentComponentManager.createContextWrapper(base, this)
        );
    }
}
