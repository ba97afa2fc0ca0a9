/*
 * Hilt-style base fragment, generic over the view binding type B, used by the notifications
 * screen. It creates a single FragmentComponentManager on first use and gives out a ContextWrapper
 * built from the host context through the O() getter and the cloned layout inflater. The attach
 * paths e0 and f0 both create the wrapper first and then run the one-time injection step guarded
 * by the injected flag. The view-model factory is also passed through HiltViewModelFactories.
 */
package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;

import factories.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean useDelegatedContext;

    @Override
    public final Context O() {
        // When the superclass context is gone and delegation is off, null is returned and no
        // wrapper is created. If delegation was enabled, the cached wrapper is returned instead.
        if (super.O() == null && !useDelegatedContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Created only once, so the wrapper stays bound to the first context seen. The
            // delegation flag is read from that same super.O() value.
            componentContext = FragmentComponentManager.createContextWrapper(super.O(), this);
            useDelegatedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with a volatile field, so one FragmentComponentManager is built per fragment even
        // across threads.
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
        // A null wrapper means this is the first attach. Otherwise the activity found behind the
        // existing wrapper must be the one now passed in, or checkState throws.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        // This check is shared by e0 and f0, so whichever runs first performs the component lookup
        // and the other skips it.
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            MibeNoChildFragmentComponent component = (MibeNoChildFragmentComponent) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }

    @Override
    public final void f0(Context context) {
        super.f0(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // the casts check the component and fragment types
            MibeNoChildFragmentComponent component = (MibeNoChildFragmentComponent) generatedComponent();
            NotificationsFragment fragment = (NotificationsFragment) this;
        }
    }

    @Override
    public final h1_2 j() {
        // Wraps, rather than replaces, the factory the superclass supplies.
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.l0(savedInstanceState);
        // The cloned inflater inflates views against the component-aware wrapper around the
        // original inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
