/*
 * Adds Hilt component plumbing to ReportListFragment, so the context, layout inflater and default
 * ViewModel factory pass through FragmentComponentManager. ensureComponentManager builds and
 * caches one context wrapper in componentManager2, and getContext plus both onAttach overloads
 * rely on it. generatedComponent creates the manager lazily with double-checked locking. The
 * injected flag limits the component fetch to the first attach.
 */
package app.ralbelia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.report.nappy.ReportListFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltInjectedFragment
        extends ReportListFragment
        implements GeneratedComponentManager {

    // ── Component infrastructure ──────────────────────────────────────────────
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Monitor for the one-time creation of generatedComponent; callers that find the volatile
     * field already set never take it.
     */
    public final    Object           componentLock = new Object();
    /**
     * Turned on before the casts, so if a cast throws on the first attach, no later attach retries
     * it.
     */
    public boolean                   injected      = false;

    /**
     * The single cached context wrapper; it is never rebuilt, so a later attach reuses the first
     * one.
     */
    public ContextWrapper componentManager2;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean hasContext;

    // ── Context ───────────────────────────────────────────────────────────────
    @Override
    public final Context getContext() {
        // Either a live base context or the flag is enough to hand out the cached wrapper; with
        // neither, the method returns null.
        if (super.getContext() != null || hasContext) {
            ensureComponentManager();
            // Return our own wrapper, NOT FragmentComponentManager's
            return componentManager2;
        }
        return null;
    }

    /**
     * Runs its body once: after the wrapper exists, later calls change nothing, even if the base
     * context differs.
     */
    public final void ensureComponentManager() {
        if (componentManager2 == null) {
            // Create exactly ONE wrapper and keep it
            componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Taken from the same base context used for the wrapper just above.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // ── Hilt component ────────────────────────────────────────────────────────
    @NonNull
    @Override
    public final Object generatedComponent() {
        // The unlocked null check keeps the common path lock-free, and the repeat check inside the
        // lock stops two threads from both creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The cached manager is asked for the component on each call.
        return generatedComponent.generatedComponent();
    }

    // ── onAttach ──────────────────────────────────────────────────────────────
    @Override
    public final void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // When a wrapper already exists, it must belong to the activity now being attached;
        // otherwise this throws rather than reuse an outdated context.
        Preconditions.checkState(
                componentManager2 == null
                        || FragmentComponentManager.findActivity(componentManager2) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Placed after the check, so the first attach builds the wrapper from the context that
        // super.onAttach just set.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing else is injected here.
            ActivityHost_GeneratedInjector injector = (ActivityHost_GeneratedInjector) generatedComponent();
            // A subclass that is not a CalvoTorFragment throws a ClassCastException on its first
            // attach.
            CalvoTorFragment host = (CalvoTorFragment) this;
        }
    }

    /**
     * Unlike the Activity overload, this one does not compare activities; it only ensures the
     * wrapper and the one-time cast.
     */
    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing else is injected here.
            ActivityHost_GeneratedInjector injector = (ActivityHost_GeneratedInjector) generatedComponent();
            CalvoTorFragment host = (CalvoTorFragment) this;
        }
    }

    // ── ViewModel factory ─────────────────────────────────────────────────────
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to HiltViewModelFactories.getFragmentFactory together
        // with this fragment, and whatever it returns becomes the default factory.
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // ── LayoutInflater ────────────────────────────────────────────────────────
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // Clones the inflater into a component wrapper context; the inflater the superclass
        // returned is not modified.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
