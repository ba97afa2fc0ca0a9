package app.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.holder.AddressFormatter;
import app.ui.BaseFragment;
import app.view.ViewProvider;
import checks.Preconditions;
import component.GeneratedComponentOwner;
import factories.HiltViewModelFactories;
import hilt.ComponentManager;
import hilt.HiltContextWrapper;

/**
 * Hilt base for BaseBindingFragment. Only that class may extend it, because onAttach casts this to
 * BaseBindingFragment.
 */
public abstract class ShopHiltFragmentBaseA<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentOwner
{
    public volatile ComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean disableGetContext;
    
    public boolean injected;
    
    public HiltContextWrapper componentContext;

    /**
     * The lock is created per instance, so each fragment's component creation is serialized on its
     * own monitor only.
     */
    public ShopHiltFragmentBaseA() {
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
     * Only the first call creates the wrapper. The get-context flag is captured from the base
     * context at that same moment.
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
        // The volatile read skips the lock after the first creation, and the second check inside
        // the lock prevents a duplicate ComponentManager.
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
        // Marks super as called, because this overload never calls super.onAttach(Activity).
        this.mCalled = true;
        // A retained fragment attached to a new activity would still hold a wrapper around the old
        // one, so that case is rejected.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Both attach overloads reach this point, and the flag keeps the injection step to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            final BaseBindingFragment_GeneratedInjector injector = (BaseBindingFragment_GeneratedInjector)this.generatedComponent();
            final BaseBindingFragment fragment = (BaseBindingFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            final BaseBindingFragment_GeneratedInjector injector = (BaseBindingFragment_GeneratedInjector)this.generatedComponent();
            final BaseBindingFragment fragment = (BaseBindingFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt wrapper, so views inflated here see this fragment's
        // context.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext, this));
    }
}
