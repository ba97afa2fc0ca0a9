package menu;

import au.com.dortelio.ui.menu.MenuFragment;
import app.menu.MenuFragmentComponent;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.view.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for MenuFragment. It builds the fragment component lazily, wraps the context and
 * the inflater so lookups reach this fragment's component, and injects once per instance.
 */
public abstract class BaseFragment<B extends ViewProvider> extends app.ui.BaseFragment<B> implements GeneratedComponentManager {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean disableGetContext;

    public boolean injected = false;
    public ContextWrapper componentContext;

    /**
     * {@inheritDoc}
     *
     * @return The {@link Context} that Hilt has wrapped for injection.
     */
    @Override
    public final Context getContext() {
        // Stays null before attach unless the get-context fix is disabled.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /**
     * Runs only once, so later calls keep the first wrapper. The get-context flag is read only
     * here, so getContext uses the value from this first run.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns this fragment's generated component.
     */
    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile field lets reads skip the lock once it is set, and
        // the lock ensures only one FragmentComponentManager is ever created.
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
        // Reattaching to a different activity would leave the old wrapper in place, so that case
        // fails here.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        // Both onAttach overloads can run for one attach, so this flag stops injection from
        // running twice.
        if (!injected) {
            injected = true;
            MenuFragmentComponent component = (MenuFragmentComponent) generatedComponent();
            MenuFragment fragment = (MenuFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            MenuFragmentComponent component = (MenuFragmentComponent) generatedComponent();
            MenuFragment fragment = (MenuFragment) this;
            component.getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the Hilt wrapper as their context, so they
        // resolve against this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
