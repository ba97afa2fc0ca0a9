/*
 * Hilt wiring for a ReportListFragment subclass. A lazily built context wrapper backs O, and b
 * holds a single component manager created under componentLock. e0 and f0 both prepare the wrapper
 * and perform injection once, and l0 returns an inflater cloned over a wrapper bound to this
 * fragment.
 */
package app.ui.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.report.nappy.ReportListFragment;

public abstract class HiltInjectedFragment extends ReportListFragment implements vu.b_2 {

    /**
     * Hilt generated fields
     **/
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentManager;
    public boolean contextInitialized;

    /**
     * Hilt generated methods
     **/
    @Override
    public final Context O() {
        // Null comes back only when the superclass context is null and contextInitialized has not
        // been set.
        if (super.O() == null && !contextInitialized) {
            return null;
        }
        ensureComponentManager();
        return componentManager;
    }

    public final void ensureComponentManager() {
        // Creation happens at most once. contextInitialized is taken from the fix-disabled flag
        // for the superclass context, and a true value keeps O returning the wrapper once that
        // context is gone.
        if (componentManager == null) {
            Context superContext = super.O();
            componentManager = FragmentComponentManager.createContextWrapper(superContext, this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object b() {
        // Double-checked locking on a volatile field means racing callers end up sharing one
        // FragmentComponentManager.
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
    public final void e0(Activity activity) {
        d1 = true;
        ContextWrapper wrapper = componentManager;
        // If a wrapper already exists, its activity must be the one given here; otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Guarded by injected, this runs once across e0 and f0. b must return a
        // BottlesFragment_GeneratedInjector and this must be a BottlesFragment, else a
        // ClassCastException follows.
        if (!injected) {
            injected = true;
            BottlesFragment_GeneratedInjector injector =
                ((BottlesFragment_GeneratedInjector) b());
            BottlesFragment owner = ((BottlesFragment) this);
            // Only a null check on the component; nothing is injected here.
            injector.getClass();
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            BottlesFragment_GeneratedInjector injector =
                ((BottlesFragment_GeneratedInjector) b());
            BottlesFragment owner = ((BottlesFragment) this);
            // Only a null check on the component; nothing is injected here.
            injector.getClass();
        }
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.k(this,
            super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.l0(savedInstanceState);
        // The clone's context is a wrapper tied to this fragment, so views inflated through it see
        // that wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
