/*
 * Hilt base for ResponsivePersonFragment. It wraps the fragment's context in Hilt's fragment
 * context wrapper, creates the FragmentComponentManager on first use, and on first attach fetches
 * the generated component. getContext and both onAttach overloads call initComponentManager, so
 * one wrapper, built from the first non-null host context, serves the fragment from then on.
 * onGetLayoutInflater builds its own wrapper around the inflater.
 */
package app.fragment.person;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import au.com.dortelio.ui.responsiveperson.ResponsivePersonFragment;

import app.ui.BaseFragment;

public abstract class ResponsivePersonHiltBase<B extends app.view.ViewProvider> extends BaseFragment<B> implements vu.b_2 {
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    public boolean needsContextFallback;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach this returns null. If the fragment-context fix flag was read as disabled,
        // the cached wrapper is returned instead, even after detach.
        if (super.getContext() == null && !needsContextFallback) {
            return null;
        }
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        if (componentManager == null) {
            // The null check keeps the first wrapper and flag. A later attach to another activity
            // is caught by the checkState in onAttach(Activity).
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked creation. The volatile field keeps other threads from seeing a half-built
     * FragmentComponentManager.
     */
    @Override
    public final Object b() {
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
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when the cached wrapper belongs to a different activity than the one attaching
        // now.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();

        // Both onAttach overloads share this flag, so the component lookup runs on the first
        // attach only.
        if (!injected) {
            injected = true;
            // The casts throw ClassCastException if the component isn't a
            // ResponsivePersonComponent or the subclass isn't ResponsivePersonFragment; nothing is
            // assigned from the component.
            ResponsivePersonComponent providerReference = (ResponsivePersonComponent) b();

            ResponsivePersonFragment personFragment=(ResponsivePersonFragment) this;

            // Throws if the component is null.
            providerReference.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();

        if (!injected) {
            injected = true;
            ResponsivePersonComponent providerReference = (ResponsivePersonComponent) b();

            ResponsivePersonFragment personFragment=(ResponsivePersonFragment) this;

            // Throws if the component is null.
            providerReference.getClass();
        }

    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zm.b_2.k(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Views inflated here receive Hilt's fragment context wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Unlike getContext, this builds a fresh wrapper around the inflater on every call instead
        // of reusing componentManager.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
