package app.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponentImpl;
import app.holder.AddressFormatter;
import app.ui.BaseFragment;
import app.view.ViewProvider;
import checks.Preconditions;
import component.GeneratedComponentOwner;
import factories.HiltViewModelFactories;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

/**
 * Hilt base for ShopFragment. The first attach assigns its dependency field from the fragment
 * component.
 */
public abstract class ShopHiltFragmentBaseD<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentOwner
{
    public volatile ComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean disableGetContext;
    
    public boolean injected;
    
    public HiltContextWrapper componentContext;

    /**
     * The lock object is per instance, and injection starts out not done.
     */
    public ShopHiltFragmentBaseD() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
    
    /**
     * Creates the wrapper once. The get-context flag is read from the base context at the same
     * time.
     */
    public final void initComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = new HiltContextWrapper(context, this);
            this.disableGetContext = AddressFormatter.isGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check inside the lock ensure only one
        // ComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        // The framework expects super to be marked as called, and this overload does not call
        // super.
        this.mCalled = true;
        // Once wrapped, the fragment may only reattach to the same activity.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The cast to FragmentComponentImpl must hold, or attach fails before the dependency
            // is set.
            final ShopFragment_GeneratedInjector injector = (ShopFragment_GeneratedInjector)this.generatedComponent();
            ((ShopFragment)this).dependency = ((FragmentComponentImpl)injector).provideDependency();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // Whichever onAttach overload runs first performs the injection. The other one skips it.
        if (!this.injected) {
            this.injected = true;
            final ShopFragment_GeneratedInjector injector = (ShopFragment_GeneratedInjector)this.generatedComponent();
            ((ShopFragment)this).dependency = ((FragmentComponentImpl)injector).provideDependency();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Views inflated here see the Hilt-wrapped context.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext, this));
    }
}
