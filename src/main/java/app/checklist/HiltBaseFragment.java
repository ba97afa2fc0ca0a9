/*
 * Fragment base that connects its subclass to Hilt through a lazily created context wrapper and
 * component manager. getContext and onAttach build the wrapper on first use. generatedComponent
 * builds the manager under a lock, and both onAttach overloads resolve the component on the first
 * attach only. The view-model factory and layout inflater go through Hilt helpers, so inflated
 * views and view models see the wrapped context.
 */
package app.checklist;

import app.di.FragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.h1_2;

import app.ui.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import factories.HiltViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * The context getContext returns; injectIfNeeded builds it from the base context once and
     * keeps it afterwards.
     */
    public ContextWrapper componentManager;

    /**
     * Read from FragmentGetContextFix when the wrapper is built. When it is true and the base
     * context is null, getContext still returns the wrapper.
     */
    public boolean injected;

    /**
     * volatile so the double-checked lock in generatedComponent hands other threads a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManagerLazy;

    public final Object componentLock = new Object();

    /**
     * Set on the first attach so the component lookup in onAttach never repeats.
     */
    public boolean hiltInjected = false;

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    public final void injectIfNeeded() {
        // Only the first call builds the wrapper; a later base context is ignored.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // The outer test avoids the lock once the manager exists; the inner test stops two racing
        // threads from each creating one.
        if (componentManagerLazy == null) {
            synchronized (componentLock) {
                if (componentManagerLazy == null) {
                    componentManagerLazy = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerLazy.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        d1 = true;
        // A second attach to a different activity than the wrapper's fails this check.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        if (!hiltInjected) {
            hiltInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            // The cast throws ClassCastException unless the subclass is a ChecklistFragment, so
            // every subclass must be one.
            ChecklistFragment fragment = (ChecklistFragment) this;
            // Only the component's presence is checked; nothing is injected
            component.getClass();
        }
    }

    @Override
    public final void onAttach(
            Context context
    ) {
        // Unlike the Activity overload, this one neither sets d1 nor runs the re-attach check.
        super.onAttach(context);
        injectIfNeeded();
        if (!hiltInjected) {
            hiltInjected = true;
            FragmentComponent component = (FragmentComponent) generatedComponent();
            ChecklistFragment fragment = (ChecklistFragment) this;
            component.getClass();
        }
    }

    @NonNull
    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @NonNull
    @Override
    public final LayoutInflater onGetLayoutInflater(
            @Nullable Bundle savedInstanceState
    ) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context is the Hilt wrapper, which views inflated through it receive.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
