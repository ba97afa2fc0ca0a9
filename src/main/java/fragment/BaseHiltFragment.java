package fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import app.holder.AddressFormatter;
import app.ui.BaseFragment;
import app.view.ViewProvider;

import hiltfactories.HiltViewModelFactories;

import hiltmanagers.ComponentManager;
import hiltmanagers.HiltContextWrapper;

import hiltowners.GeneratedComponentOwner;

import preconditions.Preconditions;

/**
 * Hilt base: provides a wrapped context, the component and the view-model factory. Injection runs
 * once, in whichever attach callback comes first.
 */
public abstract class BaseHiltFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentOwner {
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltContextWrapper componentContext;
    public boolean useDelegatedContext;

    @Override
    public final Context O() {
        // Before attach this returns null unless the host context was found to be delegated.
        if (super.O() == null && !useDelegatedContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new HiltContextWrapper(super.O(), this);
            useDelegatedContext = AddressFormatter.isDelegatedContext(super.O());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked with a volatile field, so one ComponentManager is built per fragment even
        // across threads.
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
        // A retained fragment reattached to a new activity would keep a wrapper bound to the old
        // one. Fail fast instead.
        Preconditions.checkState(
                wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag makes both e0 and f0 safe to call. Only the first one does the work.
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
        return HiltViewModelFactories.
                getFactory(this, super.j());
    }

    @Override
    public final LayoutInflater l0(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.l0(savedInstanceState);
        // Views inflated here get a context tied to this fragment's component.
        return layoutInflater.cloneInContext(new HiltContextWrapper(layoutInflater, this));
    }
}
