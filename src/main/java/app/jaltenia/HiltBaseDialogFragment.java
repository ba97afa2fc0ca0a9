/*
 * Attaches a Hilt component to a ReportListFragment subclass: e0 and f0 both build a Hilt context
 * wrapper around the host context and then run a one-time step guarded by injectionDone, which
 * resolves the component and casts types without assigning fields. The component manager is
 * created lazily under componentLock on first use of generatedComponent. O() returns the wrapper,
 * l0 clones the inflater into a Hilt wrapper, and j() wraps the inherited view-model factory with
 * Hilt's factory.
 */
package app.jaltenia;

import androidx.lifecycle.h1_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.report.nappy.ReportListFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseDialogFragment extends ReportListFragment implements GeneratedComponentManager {
    /**
     * Hilt wrapper around super.O(), built once by ensureComponentManager; O() and both attach
     * paths rely on it.
     */
    public ContextWrapper componentManager;
    /**
     * When true, O() builds and returns the wrapper even while super.O() is null.
     */
    public boolean directBoot;
    /**
     * volatile for the double-checked creation in generatedComponent.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by e0 and f0, so the component lookup runs once whichever attach comes first.
     */
    public boolean injectionDone = false;

    @Override
    public final Context O() {
        // With no host context and the flag false there is nothing to wrap, so null is returned.
        if (super.O() == null && !this.directBoot) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Both values are taken from super.O() together, and only on the first call.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.O(), this);
            this.directBoot = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second null test under the lock stops two threads from each creating a
                // manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        this.d1 = true;
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A repeat attach must resolve to the same Activity as the existing wrapper, or checkState
        // throws with the message shown.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        // Set before the lookup, so a later attach returns early even if this one throws.
        this.injectionDone = true;
        // nothing is injected here; the casts and getClass() only check the component and fragment types
        AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
        JalteNiaFragment fragment = (JalteNiaFragment) this;
        component.getClass();
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater inflater = super.l0(bundle);
        // Inflated views get a context that resolves this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void f0(Context context) {
        // The super call runs before the wrapper is built; e0 makes no super call.
        super.f0(context);
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
        // Any subclass other than JalteNiaFragment throws ClassCastException here.
        JalteNiaFragment fragment = (JalteNiaFragment) this;
        component.getClass();
    }
}
