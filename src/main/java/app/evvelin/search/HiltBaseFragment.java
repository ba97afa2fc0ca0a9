/*
 * Hilt base for the product search dialog fragment. It wraps the fragment's context in Hilt's
 * fragment context wrapper, creates the FragmentComponentManager on first use, and on first attach
 * copies the repository from the generated component into the subclass. getContext and both
 * onAttach overloads go through initComponentManager, so the wrapper is built once from the first
 * non-null host context and then reused.
 */
package app.evvelin.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponent;

import app.ui.BaseDialogFragment;

public abstract class HiltBaseFragment<B extends app.view.ViewProvider> extends BaseDialogFragment<B> implements vu.b_2 {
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
            // The null check means the wrapper and flag are built only once, and later host
            // context changes are ignored; onAttach(Activity) checks that the activity has not
            // changed.
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            needsContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked creation. The field is volatile so other threads never see a half-built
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
        // now, since the wrapper would still point at the old one.
        Preconditions.checkState(
                componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentManager();

        // Both onAttach overloads share this flag, so the repository is assigned only once, by
        // whichever overload runs first.
        if (!injected) {
            injected = true;
            // The casts assume the concrete subclass is ProductSearchDialogFragment and that the
            // component implements both the injector and FragmentComponent; anything else throws
            // ClassCastException here.
            ProductSearchDialogFragment_GeneratedInjector injector = (ProductSearchDialogFragment_GeneratedInjector) b();

            /*Injecting the reference*/

            ((ProductSearchDialogFragment) this).evvelinRepository=((FragmentComponent) injector).fragmentModel();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();

        if (!injected) {
            injected = true;
            ProductSearchDialogFragment_GeneratedInjector injector = (ProductSearchDialogFragment_GeneratedInjector) b();

            /*Injecting the reference*/

            ((ProductSearchDialogFragment) this).evvelinRepository=((FragmentComponent) injector).fragmentModel();
        }

    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return zm.b_2.k(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Views inflated through this inflater get Hilt's fragment context wrapper as their context.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
