/*
 * Base for the medication detail fragment that connects it to a Hilt fragment component. A
 * FragmentComponentManager is made lazily and cached, and a component-aware context wrapper is
 * built once and shared by getContext, both attach callbacks and the layout inflater. On the first
 * attach the component is cast and null-checked; no field on the fragment is assigned in this
 * class. The injected flag limits that step to one run per instance, and the default ViewModel
 * factory is routed through Hilt.
 */
package app.medication;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class InjectableFragment<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager<Object> {

    /**
     * volatile so a thread skipping the lock in generatedComponent never sees a manager that is
     * only partly built.
     */
    public volatile FragmentComponentManager componentCache;

    /**
     * Private monitor guarding the one-time creation of the component manager.
     */
    public final Object componentLock = new Object();

    /**
     * Turned on before the component is read, so whichever onAttach overload runs second skips the
     * step.
     */
    public boolean injected = false;

    /**
     * Null until the first attach or getContext call, then fixed for the fragment's lifetime.
     */
    public ContextWrapper viewContextWrapper;

    /**
     * Holds Hilt's get-context-fix flag; when true the wrapper is still returned after detach.
     */
    public boolean wrapperIsDirect;

    @Override
    public final Context getContext() {
        // A detached fragment gives null here unless the flag is set, in which case the old
        // wrapper is returned.
        if (super.getContext() == null && !wrapperIsDirect) {
            return null;
        }

        initContextWrapper();
        return viewContextWrapper;
    }

    public final void initContextWrapper() {
        // Guard makes the wrapper one-time, so a later attach keeps the first wrapper and its
        // activity.
        if (viewContextWrapper == null) {
            Context baseContext = super.getContext();

            viewContextWrapper =
                    FragmentComponentManager.createContextWrapper(baseContext, this);

            wrapperIsDirect =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {

        // First check avoids the lock on later calls, and the inner check stops a second manager
        // being built by a racing thread.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) {
                    componentCache = new FragmentComponentManager(this);
                }
            }
        }

        return componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        // True on first attach, or when the existing wrapper's activity is the one now attaching;
        // any other activity fails the check below.
        boolean ok = viewContextWrapper == null
                || FragmentComponentManager.findActivity(viewContextWrapper) == activity;

        Preconditions.checkState(
                ok,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();

        if (!injected) {
            injected = true;

            // The component must implement AddNoteClickListener and this must be a
            // MedicationDetailFragment, or ClassCastException is thrown.
            AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
            MedicationDetailFragment fragment = (MedicationDetailFragment) this;

            // getClass only throws NullPointerException when the component is null; no dependency
            // is read from it.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Has no same-activity check, unlike the Activity overload.
        super.onAttach(context);

        initContextWrapper();

        if (!injected) {
            injected = true;

            AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
            MedicationDetailFragment fragment = (MedicationDetailFragment) this;

            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so Hilt view models for this fragment are built
        // from the component.
        return HiltViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {

        LayoutInflater base = super.onGetLayoutInflater(savedInstanceState);

        // Views inflated through this inflater get the component-aware context instead of the
        // plain one.
        return base.cloneInContext(
                FragmentComponentManager.createContextWrapper(base, this)
        );
    }
}
