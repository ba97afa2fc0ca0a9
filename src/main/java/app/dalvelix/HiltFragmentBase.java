/*
 * Hilt support shared by fragments. It wraps the base context in a ContextWrapper from
 * FragmentComponentManager, builds the component manager lazily for the generated component, and
 * clones the layout inflater around such a wrapper. Both onAttach overloads set up the wrapper and
 * reach the generated component through b(), and componentInjected keeps that block to a single
 * run. Only the Activity overload checks that a repeat attach uses the same activity as the
 * existing wrapper.
 */
package app.dalvelix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.h1_2;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.BaseFragment;

import app.view.ViewProvider;

public abstract class HiltFragmentBase<B extends ViewProvider> extends BaseFragment<B> implements vu.b_2
{

    /**
     * Created on first use by ensureComponent and then reused; it is null until then.
     */
    public ContextWrapper componentManager;
    /**
     * Holds the result of isFragmentGetContextFixDisabled for the first base context. When true,
     * getContext skips the null return and yields the stored wrapper.
     */
    public boolean injected;
    /**
     * volatile together with componentLock gives double-checked creation in b(), so readers
     * outside the lock see a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean componentInjected = false;


    @Override
    public final Context getContext()
    {
        // Returns null while the fragment has no base context, unless the flag stored by
        // ensureComponent is true.
        if (super.getContext() == null && !injected)
            return null;

        ensureComponent();

        return componentManager;
    }

    public final void ensureComponent()
    {
        // Only the first call does work. Later calls keep the first wrapper and flag, so both stay
        // tied to the first base context seen.
        if (componentManager == null)
        {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object b() {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each building a manager.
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
        d1 = true;
        ContextWrapper hiltcontextwrapper = componentManager;
        boolean flag;
        // True on first attach, when there is no wrapper yet, or when the wrapper's activity is
        // the one attaching now. A different activity makes checkState throw
        // IllegalStateException.
        if (hiltcontextwrapper == null || FragmentComponentManager.findActivity(hiltcontextwrapper) == activity)
            flag = true;
        else
            flag = false;
        Preconditions.checkState(flag, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureComponent();
        // componentInjected ensures this block runs once, whichever onAttach overload runs first.
        if (!componentInjected) {
            componentInjected = true;
            HiltFragmentComponent hiltfragmentcomponent = (HiltFragmentComponent)this.b();
            DalveLixFragment fragment = (DalveLixFragment)this;
            hiltfragmentcomponent.getClass();
        }

    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // Unlike the Activity overload, this one makes no same-activity check before using the
        // wrapper.
        ensureComponent();
        if (!componentInjected) {
            componentInjected = true;
            HiltFragmentComponent hiltfragmentcomponent = (HiltFragmentComponent)this.b();
            DalveLixFragment fragment = (DalveLixFragment)this;
            hiltfragmentcomponent.getClass();
        }
    }

    @Override
    public final h1_2 getDefaultViewModelProviderFactory() {
        return zm.b_2.k(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated by this fragment
        // get that wrapper as their context instead of the plain one.
        return localLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localLayoutInflater, this));
    }
}
