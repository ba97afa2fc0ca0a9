/*
 * Supplies a dialog fragment with a context wrapped by FragmentComponentManager and a lazily built
 * Hilt component. O() and l0 hand out wrapped contexts, and the wrapper is created once by
 * injectContext and cached. b() creates the component manager on first use. Both attach paths, e0
 * and f0, wrap the context and run a one-time injection guarded by injected.
 */
package addtocart;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.ui.BaseDialogFragment;

/**
 * Base for dialog fragments whose dependencies come from a Hilt component.
 */
public abstract class HiltBindingFragment<B extends app.view.ViewProvider> extends BaseDialogFragment<B> implements
        vu.b_2 {
    public final Object componentLock = new Object();
    /**
     * Volatile so that the unlocked null check in b() sees a manager fully built by another
     * thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Set from the Hilt flag when the wrapper is built; when true, O() still returns the cached
     * wrapper after super.O() becomes null.
     */
    public boolean contextReady;
    /**
     * Makes injection run once, whichever of e0 or f0 runs first.
     */
    public boolean injected = false;

    @Override
    public final Context O() {
        if (super.O() == null && !contextReady) return null;
        injectContext();
        return componentContext;
    }

    public final void injectContext() {
        if (componentContext == null) {
            // The wrapper is built only once, so the activity it wraps is fixed; the state check
            // in e0 relies on this.
            componentContext = FragmentComponentManager.createContextWrapper(super.O(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object b() {
        if (componentManager == null) {
            // Double-checked locking: the lock is taken only while no manager exists, so
            // concurrent first calls create just one.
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
        // Same as the superclass's attach step: mark the call as made.
        d1 = true;
        // Throws IllegalStateException when the cached wrapper belongs to another activity.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        injectContext();
        if (!injected) {
            injected = true;
            AddToCartModule_DialogBindingFragment injector =
                    (AddToCartModule_DialogBindingFragment) b();
            // Throws ClassCastException unless this instance is an AddProductToCartDialog.
            AddProductToCartDialog dialog = (AddProductToCartDialog) this;
            // Nothing is injected; only the component is required to exist.
            injector.getClass();
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        injectContext();
        if (!injected) {
            injected = true;
            AddToCartModule_DialogBindingFragment injector =
                    (AddToCartModule_DialogBindingFragment) b();
            AddProductToCartDialog dialog = (AddProductToCartDialog) this;
            // Nothing is injected; only the component is required to exist.
            injector.getClass();
        }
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
        // Views inflated through the returned inflater see the component-backed context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
