/*
 * Gives a base fragment Hilt wiring: a lazily built FragmentComponentManager, a component context
 * that wraps the host context, and a layout inflater cloned into that wrapper. Both onAttach
 * overloads build the wrapper first and then call inject, whose body runs once per instance.
 * getContext returns the wrapper instead of the raw host context.
 */
package app.obtarex;

import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseFragment;

import au.com.dortelio.ui.obtarex.ObtaRexFragment;

public abstract class HiltInjectedFragment<B extends app.view.ViewProvider>
        extends BaseFragment<B> implements dagger.hilt.internal.GeneratedComponentManager {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean fragmentInjected = false;

    @Override
    public final Context getContext() {
        // Returns null only while there is no host context and contextInjected is false.
        // contextInjected becomes true when FragmentGetContextFix reports the fix as disabled, and
        // after that the wrapper keeps being returned even once the host context is gone.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    public final void initComponentContext() {
        // The wrapper is built once, so a later attach reuses it; onAttach(Activity) checks that
        // case.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets the unlocked read skip the lock once the
        // manager exists, and the second check under componentLock stops two threads from each
        // creating one.
        if (this.componentManager == null) {
            Object object = this.componentLock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        d1 = true;
        ContextWrapper hiltContextWrapper = this.componentContext;
        // A re-attach is allowed only to the activity the existing wrapper was built on; any other
        // activity fails this precondition.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    private void inject() {
        if (!this.fragmentInjected) {
            this.fragmentInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // the injection target must be the concrete fragment
            ObtaRexFragment fragment = (ObtaRexFragment) this;
        }
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return zm.b_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get the component wrapper as their context, not the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
