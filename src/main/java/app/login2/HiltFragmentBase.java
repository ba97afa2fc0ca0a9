/*
 * Wires Dagger Hilt injection into a fragment through a FragmentComponentManager that is created
 * on first use. Attaching builds a context wrapper around the parent context and then, only once,
 * sets the authManager field of LoginFragment from the app component's AuthFlow provider.
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory all go through the same
 * wrapper or component.
 */
package app.login2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import app.auth.AuthFlow;
import app.di.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class HiltFragmentBase<B extends ViewProvider> extends BaseFragment<B>
        implements GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check below is reliable.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * When true, getContext does not return null after the parent context goes away.
     */
    public boolean contextInjected;
    public boolean injected = false;

    public ContextWrapper componentContext;

    @Override
    public final Context getContext() {
        // Returns null only when the fragment is detached and the flag is false.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentManager();
        return componentContext;
    }

    public final void ensureComponentManager() {
        if (componentContext == null) {
            // The wrapper is created only while componentContext is still null, so every later
            // call shares it.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marking this first makes injection happen once, even if both onAttach overloads run.
            injected = true;
            ActivityHost hiltEntryPoint = (ActivityHost) generatedComponent();
            ((LoginFragment) this).authManager = ((FragmentComponent) hiltEntryPoint).appComponent.authFlowProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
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
    public final void onAttach(Activity activity) {
        // The parent's onAttach(Activity) passes the framework's super-call check.
        super.onAttach(activity);
        // Attaching to a different activity than the one behind the existing wrapper fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        // The parent's default factory is handed in for the wrapper to build on.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflaterOf = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries the fragment's wrapper, so inflated views can resolve the fragment's
        // component.
        return inflaterOf.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterOf, this));
    }
}
