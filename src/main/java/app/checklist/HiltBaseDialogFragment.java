/*
 * Fragment base that wires its subclass into Hilt. getContext and onAttach create, once, a context
 * wrapper around the base context. generatedComponent lazily builds the component manager, and
 * onAttach resolves the component on the first attach only. The view-model factory and the layout
 * inflater are both routed through Hilt helpers, so a subclass's views and view models see the
 * wrapped context.
 */
package app.checklist;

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

public abstract class HiltBaseDialogFragment<B extends ViewProvider>
        extends BaseFragment<B> implements GeneratedComponentManager {

    /**
     * Wrapper returned by getContext; it is built on the first injectIfNeeded call and then kept.
     */
    public ContextWrapper componentManager;
    /**
     * Set from FragmentGetContextFix when the wrapper is built. While it is true, getContext keeps
     * returning the wrapper even after the base context is gone.
     */
    public boolean injected;
    /**
     * Built lazily by generatedComponent. It is volatile so that a thread seeing it non-null
     * outside the lock also sees it fully built.
     */
    public volatile FragmentComponentManager componentManagerLazy;
    public final Object componentLock = new Object();
    /**
     * Makes onAttach resolve the component only once, whichever overload runs first.
     */
    public boolean hiltInjected = false;

    @Override
    public final Context getContext() {
        // Returns null only when there is no base context and the flag is false. Otherwise the
        // wrapper is made if needed and returned.
        if (super.getContext() == null && !injected) {
            return null;
        }
        injectIfNeeded();
        return componentManager;
    }

    public final void injectIfNeeded() {
        // Runs once: later calls keep the first wrapper even if the base context changes.
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from each building one.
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
        // Attaching again to a different activity than the one behind the existing wrapper fails
        // this check.
        Preconditions.checkState(
                componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );
        injectIfNeeded();
        if (!hiltInjected) {
            hiltInjected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            // This cast throws ClassCastException unless the subclass is a CheckListTypeFragment,
            // so every subclass must be one.
            CheckListTypeFragment fragment = (CheckListTypeFragment) this;
            // Only the component's presence is checked; nothing is injected
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
        if (!hiltInjected) {
            hiltInjected = true;
            ActivityComponent component = (ActivityComponent) generatedComponent();
            CheckListTypeFragment fragment = (CheckListTypeFragment) this;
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
    public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater get the Hilt wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
