package app.jaltenia;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.holder.AddressFormatter;
import app.report.nappy.ReportListFragment;

import checks.Preconditions;

import components.GeneratedComponentOwner;

import factories.HiltViewModelFactories;

import managers.ComponentManager;
import managers.HiltContextWrapper;

/**
 * Attach and component logic match HiltBaseFragment. Here injection is written out in both e0 and
 * f0, and the shared injectionDone flag keeps it to one run.
 */
public abstract class HiltBaseDialogFragment extends ReportListFragment implements GeneratedComponentOwner {
    public HiltContextWrapper componentManager;
    public boolean directBoot;
    public volatile ComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context O() {
        // Returns null while detached, unless an earlier ensureComponentManager call set the
        // direct-boot flag.
        if (super.O() == null && !this.directBoot) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = new HiltContextWrapper(super.O(), this);
            this.directBoot = AddressFormatter.isDirectBoot(super.O());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field publishes the instance to other threads.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new ComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        this.d1 = true;
        HiltContextWrapper hiltContextWrapper = this.componentManager;
        // Attaching again to a different activity fails this check, because the wrapper keeps the
        // first one.
        Preconditions.checkState(hiltContextWrapper == null || ComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        // nothing is injected here; the casts and getClass() only check the component and fragment types
        AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
        JalteNiaFragment fragment = (JalteNiaFragment) this;
        component.getClass();
    }

    @Override
    public final ViewModelProvider.Factory j() {
        return HiltViewModelFactories.forFragment(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater inflater = super.l0(bundle);
        // Views inflated through the clone get a Hilt context tied to this fragment.
        return inflater.cloneInContext(new HiltContextWrapper(inflater, this));
    }

    @Override
    public final void f0(Context context) {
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
