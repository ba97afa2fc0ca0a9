/*
 * Gives ShopFragment its Hilt wiring. A fragment component is created lazily under a lock. A
 * context wrapper is built once and also used to clone the inflater. On the first attach,
 * fragmentModel() from the component is assigned to ShopFragment's evvelinRepository. Attach
 * always builds the wrapper first. The state is kept per instance, so a re-attach to a different
 * activity through onAttach(Activity) fails.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for ShopFragment. The first attach assigns its evvelinRepository field from the fragment
 * component.
 */
public abstract class ShopHiltFragmentBaseD<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Null before the first generatedComponent call. After that it holds one manager for the life
     * of the instance.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Only initComponentContext sets this, from the host context. getContext uses it to decide
     * whether to return the wrapper when the base context is null.
     */
    public boolean disableGetContext;
    
    public boolean injected;
    
    /**
     * The single wrapper for this instance. It is created on first need and kept afterwards.
     */
    public ContextWrapper componentContext;

    public ShopHiltFragmentBaseD() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // Answers null before attach, because the flag starts false and the base context is null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
    
    public final void initComponentContext() {
        // Guarded, so repeated calls from getContext and both attach overloads do nothing after
        // the first.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The volatile field plus the second check inside the lock ensure only one
        // FragmentComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }
    
    @Override
    public final void onAttach(final Activity activity) {
        // The parent's onAttach(Activity) passes the framework's super-call check.
        super.onAttach(activity);
        // Throws IllegalStateException if the cached wrapper resolves to an activity other than
        // the one being attached.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Setting the flag first limits the injection to one run across both overloads and across
        // re-attaches, including after a failed cast.
        if (!this.injected) {
            this.injected = true;
            // The cast to FragmentComponent must hold, or attach fails before the evvelinRepository
            // is set.
            final ShopFragment_GeneratedInjector injector = (ShopFragment_GeneratedInjector)this.generatedComponent();
            ((ShopFragment)this).evvelinRepository = ((FragmentComponent)injector).fragmentModel();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The wrapper is built before the component is fetched. No same-activity check is made in
        // this overload.
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Assigns evvelinRepository only if the other overload has not already done so.
            final ShopFragment_GeneratedInjector injector = (ShopFragment_GeneratedInjector)this.generatedComponent();
            ((ShopFragment)this).evvelinRepository = ((FragmentComponent)injector).fragmentModel();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that HiltViewModelFactories builds from this fragment and the
        // framework default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps this fragment, so their lookups reach this
        // fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
