/*
 * Hilt-style base for the attendances report list fragment. It lazily builds one
 * FragmentComponentManager and wraps the host context so the Context getter O() and the layout
 * inflater both hand out a component-aware ContextWrapper. Both attach overrides, e0 with an
 * Activity and f0 with a Context, create that wrapper before doing the one-time injection step,
 * and a shared injected flag keeps that step from running twice. The view-model factory from the
 * superclass is routed through HiltViewModelFactories.
 */
package app.attendances;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.report.nappy.ReportListFragment;

import au.com.dortelio.ui.report.attendances.AttendancesFragment;

import factories.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class AttendancesBaseFragment extends ReportListFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean useDelegatedContext;

    @Override
    public final Context O() {
        // Returns null only when the superclass has no context and the delegated-context flag is
        // off. Otherwise the wrapper is built on demand, so once the flag is set the wrapper is
        // still returned after super.O() becomes null.
        if (super.O() == null && !useDelegatedContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Volatile double-checked init, so one FragmentComponentManager is built per fragment across
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        d1 = true;
        ContextWrapper wrapper = componentContext;
        // The first attach passes because no wrapper exists yet. A later attach must come from the
        // same activity the existing wrapper was built from, or checkState throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Both e0 and f0 can run for one attach, so this flag makes the component lookup happen
        // once per fragment instance.
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            WelterexRepository component = (WelterexRepository) generatedComponent();
            AttendancesFragment fragment = (AttendancesFragment) this;
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            WelterexRepository component = (WelterexRepository) generatedComponent();
            AttendancesFragment fragment = (AttendancesFragment) this;
        }
    }

    public final void ensureComponentContext() {
        // The wrapper and flag are computed once, from the first non-cached call. Later calls keep
        // that first context even if super.O() changes.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.O(), this);
            useDelegatedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final h1_2 j() {
        // The default factory from super.j() is passed in, so the Hilt factory wraps it rather
        // than replacing it.
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.l0(savedInstanceState);
        // Inflating through the clone gives views the wrapped component context instead of the
        // bare host context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
