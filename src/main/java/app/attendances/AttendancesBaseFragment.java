package app.attendances;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import app.holder.AddressFormatter;
import app.report.nappy.ReportListFragment;

import au.com.dortelio.ui.report.attendances.AttendancesFragment;

import hiltfactories.HiltViewModelFactories;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltowners.GeneratedComponentOwner;

import preconditions.Preconditions;

/**
 * Hilt base for AttendancesFragment. It supplies the wrapped context, the component and the
 * view-model factory, and injects once on first attach.
 */
public abstract class AttendancesBaseFragment extends ReportListFragment implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public boolean useDelegatedContext;

    @Override
    public final Context O() {
        // Returns null until attached, unless the host context is delegated.
        if (super.O() == null && !useDelegatedContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        // Volatile double-checked init, so one ComponentManager is built per fragment across
        // threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        d1 = true;
        HiltContextWrapper wrapper = componentContext;
        // Rejects reattaching to a different activity, which would leave the wrapper bound to the
        // old one.
        Preconditions.checkState(
                wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Whichever of e0 and f0 runs first injects. The flag makes the other a no-op.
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
        if (componentContext == null) {
            // Created once and kept. Later attaches reuse it, which is why e0 checks the activity.
            componentContext = new HiltContextWrapper(super.O(), this);
            useDelegatedContext = AddressFormatter.isDelegatedContext(super.O());
        }
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.
                getFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.l0(savedInstanceState);
        // The cloned inflater resolves views against this fragment's component.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }
}
