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
 * Hilt base for ShopCategoryFragment. On first attach it fills that fragment's dependency field
 * from the component.
 */
public abstract class ShopHiltFragmentBaseC<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentOwner
{
    public volatile ComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean disableGetContext;
    
    public boolean injected;
    
    public HiltContextWrapper componentContext;

    /**
     * The per-instance lock guards lazy creation of the component manager.
     */
    public ShopHiltFragmentBaseC() {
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
     * Only the first call creates the wrapper and reads the get-context flag.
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
        // The volatile read plus the re-check under the lock ensure a single ComponentManager.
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
        // Sets the super-called flag here, because super.onAttach(Activity) is never invoked.
        this.mCalled = true;
        // Rejects reattachment to a different activity once a wrapper exists.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component must be a FragmentComponentImpl. The dependency field is set during
            // attach, so it is ready before onCreate.
            final ShopCategoryFragment_GeneratedInjector injector = (ShopCategoryFragment_GeneratedInjector)this.generatedComponent();
            ((ShopCategoryFragment)this).dependency = ((FragmentComponentImpl)injector).provideDependency();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        // This flag stops the second onAttach overload from injecting again.
        if (!this.injected) {
            this.injected = true;
            final ShopCategoryFragment_GeneratedInjector injector = (ShopCategoryFragment_GeneratedInjector)this.generatedComponent();
            ((ShopCategoryFragment)this).dependency = ((FragmentComponentImpl)injector).provideDependency();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Inflated views get the Hilt wrapper as their context.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext, this));
    }
}
