/*
 * Supplies a fragment with a component-backed context and a lazily created Hilt component.
 * injectContext builds the context wrapper once and caches it. O() returns that wrapper and l0
 * clones the inflater around a new wrapper. b() creates the component manager on first use, and e0
 * and f0 share one-time injection through the injected flag.
 */
package app.requestaccess;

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

/**
 * Base for fragments whose dependencies come from a Hilt component.
 */
public abstract class HiltLegacyBindingFragment<B extends app.view.ViewProvider> extends BaseFragment<B>
        implements vu.b_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile because b() reads it outside the lock; this keeps a half-built manager from being
     * seen.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * When true, O() keeps returning the cached wrapper after super.O() turns null.
     */
    public boolean contextReady;
    /**
     * Both attach paths check and set this flag, so the injection step runs at most once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Context O() {
        // Returns null only when super.O() is null and contextReady is false.
        if (super.O() == null && !contextReady) return null;
        injectContext();
        return componentContext;
    }

    public final void injectContext() {
        if (componentContext == null) {
            // Runs only while componentContext is null, so the first wrapper stays for the
            // fragment's lifetime.
            componentContext = FragmentComponentManager.createContextWrapper(super.O(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating a manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final void e0(Activity activity) {
        // Same as the superclass's attach step: mark the call as made.
        d1 = true;
        // Throws IllegalStateException if the cached wrapper's activity is not the one now
        // attaching.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        injectContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponentOf();
            // Throws ClassCastException unless this instance is a RequestAccessFragment.
            RequestAccessFragment fragment = (RequestAccessFragment) this;
            // Nothing is injected; only the component is required to exist.
            component.getClass();
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        // Runs after super.f0, so the wrapper is built once the superclass attach step is
        // complete.
        injectContext();
        if (!injected) {
            injected = true;
            FragmentComponent component = (FragmentComponent) generatedComponentOf();
            RequestAccessFragment fragment = (RequestAccessFragment) this;
            // Nothing is injected; only the component is required to exist.
            component.getClass();
        }
    }

    private Object generatedComponentOf() {
        // Casting this result to FragmentComponent fails unless the component is of that type.
        return b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.k(
                this, super.j()
        );
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater inflater = super.l0(savedInstanceState);
        // The clone keeps the inflater's settings but uses a wrapper tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
