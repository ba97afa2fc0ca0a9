/*
 * Ties this fragment base to Hilt. generatedComponent lazily builds one FragmentComponentManager.
 * injectIfNecessary wraps the base context in a component context wrapper exactly once. The O, e0,
 * f0, l0 and j overrides route the context, inflation and the view model factory through that
 * manager. e0 and f0 each call injectIfNecessary first and then run the component cast block,
 * guarded by the shared injected flag.
 */
package app.base.fragment;

import androidx.lifecycle.h1_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.report.nappy.ReportListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class BaseHiltFragment extends ReportListFragment implements GeneratedComponentManager {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean hasInjectedContext;
    public ContextWrapper componentManager;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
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
    public final Context O() {
        // Returns null only when the base context is null and hasInjectedContext is false;
        // otherwise it returns the wrapper, building it on first use.
        if (super.O() == null && !hasInjectedContext) {
            return null;
        }
        injectIfNecessary();
        return componentManager;
    }

    @Override
    public final void e0(Activity activity) {
        d1 = true;
        ContextWrapper hiltContextWrapper = componentManager;
        // Throws IllegalStateException when a wrapper already exists for an activity other than
        // the one passed in; with no wrapper yet, any activity passes.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        // injected is shared with f0, so whichever of the two runs first does the casts and the
        // other skips them; a subclass that is not a SunscreenFragment throws ClassCastException
        // at the cast.
        if (!injected) {
            injected = true;
            // Nothing is injected; only the casts and the null check of the component remain.
            AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
            SunscreenFragment fragment = (SunscreenFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        injectIfNecessary();
        if (!injected) {
            injected = true;
            AddNoteClickListener component = (AddNoteClickListener) generatedComponent();
            SunscreenFragment fragment = (SunscreenFragment) this;
            component.getClass();
        }
    }

    public final void injectIfNecessary() {
        if (componentManager == null) {
            // Runs only while componentManager is null, so later calls keep the first wrapper, and
            // hasInjectedContext is set from the flag check in the same step.
            componentManager = FragmentComponentManager.createContextWrapper(super.O(), this);
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        final LayoutInflater inflater = super.l0(savedInstanceState);
        // Views inflated through the cloned inflater get the component wrapper as their context
        // instead of the plain one.
        return  inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    public final h1_2 j() {
        // Wraps the factory from super.j() rather than replacing it, so Hilt's fragment factory
        // can delegate to the default one.
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }


}
