/*
 * Base fragment that connects a Hilt component to the fragment lifecycle. It lazily wraps the host
 * context in a component-aware ContextWrapper, which getContext returns and layout inflation uses,
 * creates the FragmentComponentManager once under a lock, and runs injection once on the first
 * onAttach. The view model factory is routed through HiltViewModelFactories. The casts in the
 * injection step tie this base to AddNoteClickListener as the component and PreviewFragment as the
 * concrete fragment.
 */
package app.preview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.ui.BaseFragment;

import app.view.ViewProvider;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean hasCustomContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null, so with hasCustomContext false this
        // returns null, and with it true the existing wrapper is returned.
        if (super.getContext() == null && !hasCustomContext) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Built once and then reused, so later calls never replace the wrapper even if the
        // fragment attaches to a new context; onAttach(Activity) rejects that case.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The lock lets only one FragmentComponentManager be created, and volatile
        // makes other threads see it fully built.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        d1 = true;
        ContextWrapper currentWrapper = componentManager;
        // Only an existing wrapper whose activity differs from the new one fails the check; a
        // first attach has no wrapper and passes.
        if (currentWrapper != null && FragmentComponentManager.findActivity(currentWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(
                sameActivity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureComponentManager();
        // Both onAttach overloads can run for one attach, because the Context overload's super
        // call reaches the Activity one, so this flag stops injection from repeating.
        if (!injectionDone) {
            injectionDone = true;
            // Injection is done once; the casts only check the component and fragment types.
            AddNoteClickListener addNoteClickListener = (AddNoteClickListener) generatedComponent();
            PreviewFragment fragmentComponent = (PreviewFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injectionDone) {
            injectionDone = true;
            AddNoteClickListener addNoteClickListener = (AddNoteClickListener) generatedComponent();
            PreviewFragment fragmentComponent = (PreviewFragment) this;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper makes views inflated through this inflater see the Hilt-aware
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
