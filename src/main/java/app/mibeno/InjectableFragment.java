/*
 * Routes this fragment's context, layout inflater and default ViewModel factory through Hilt's
 * FragmentComponentManager. ensureComponentManager builds one context wrapper from the base
 * context and caches it in componentManager. getContext and both onAttach overloads call it, so
 * the wrapper exists once the fragment is attached. generatedComponent creates the component
 * manager lazily under double-checked locking. The onAttach overloads use the injected flag so the
 * component is fetched only on the first attach.
 */
package app.mibeno;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.parentsignchildrenin.MibeNoChildFragment;

import app.ui.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class InjectableFragment<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager {

    // ── Infrastructure ────────────────────────────────────────────────────────
    public volatile FragmentComponentManager generatedComponent;
    /**
     * Lock object guarding the one-time creation of generatedComponent; the volatile field itself
     * is read without holding it.
     */
    public final    Object           componentLock = new Object();
    /**
     * Cached wrapper around the base context, created once and kept across later attaches, which
     * is why onAttach(Activity) checks that it still belongs to the new activity.
     */
    public ContextWrapper        componentManager;
    /**
     * Copied from FragmentGetContextFix when the wrapper is built; when true, getContext returns
     * the wrapper even after the base context has gone null.
     */
    public boolean                   hasContext;
    /**
     * Set before the casts run, so a ClassCastException on the first attach leaves it true and
     * later attaches skip the block.
     */
    public boolean                   injected = false;

    // ── Context ───────────────────────────────────────────────────────────────
    @Override
    public final Context getContext() {
        // Null is returned only when there is no base context and the flag is off; every other
        // call yields the cached wrapper.
        if (super.getContext() == null && !hasContext) return null;
        ensureComponentManager();
        // ✅ Return Hilt wrapped context, NOT super.getContext()
        return componentManager;
    }

    /**
     * Create-once: after the first call the wrapper and hasContext stay fixed even if the base
     * context later changes.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same base context the wrapper was built from, so the flag and the
            // wrapper stay consistent.
            hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // ── Hilt component ────────────────────────────────────────────────────────
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked check avoids synchronizing on every call, and the
        // second check stops two threads each building a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new FragmentComponentManager(this);
                }
            }
        }
        // The manager object is cached here, and this call asks it for the component.
        return generatedComponent.generatedComponent();
    }

    // ── onAttach ──────────────────────────────────────────────────────────────
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // On a repeat attach, a cached wrapper whose activity differs from the new one fails this
        // check and throws, instead of carrying an outdated context into the new host.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        // Runs after the check so that on the first attach the wrapper is built from the context
        // just supplied by super.onAttach.
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing else is injected here.
            InjectableFragment_GeneratedInjector_MibeNoChildFragment injector =
                    (InjectableFragment_GeneratedInjector_MibeNoChildFragment)
                            generatedComponent();
            // Throws a ClassCastException on the first attach if the concrete fragment is not a
            // MibeNoChildFragment.
            MibeNoChildFragment fragment = (MibeNoChildFragment) this;
        }
    }

    /**
     * The Context overload skips the same-activity check and only ensures the wrapper and the
     * one-time cast.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // The casts check the component and fragment types; nothing else is injected here.
            InjectableFragment_GeneratedInjector_MibeNoChildFragment injector =
                    (InjectableFragment_GeneratedInjector_MibeNoChildFragment)
                            generatedComponent();
            MibeNoChildFragment fragment = (MibeNoChildFragment) this;
        }
    }

    // ── ViewModel factory ─────────────────────────────────────────────────────
    @NonNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes this fragment and the superclass factory to
        // HiltViewModelFactories.getFragmentFactory, and returns its result as the fragment's
        // default ViewModelProvider factory.
        return HiltViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    // ── LayoutInflater ────────────────────────────────────────────────────────
    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        // cloneInContext leaves the default inflater untouched and returns a copy whose context is
        // a component wrapper, so views inflated by this fragment see that wrapper.
        LayoutInflater defaultInflater = super.onGetLayoutInflater(savedInstanceState);
        return defaultInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(defaultInflater, this));
    }
}
