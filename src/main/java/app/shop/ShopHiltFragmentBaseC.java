/*
 * Gives ShopCategoryFragment its Hilt wiring and fills its evvelinRepository field. The fragment
 * component is created lazily under a lock. The host context is wrapped once, and the inflater is
 * cloned onto that wrapper. On the first attach only, fragmentModel() is read from the component
 * and stored into the subclass's field. A later attach keeps the first wrapper and must use the
 * same activity.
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
 * Hilt base for ShopCategoryFragment. On first attach it fills that fragment's evvelinRepository field
 * from the component.
 */
public abstract class ShopHiltFragmentBaseC<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Null until generatedComponent first runs. Afterwards it is the only manager this fragment
     * uses.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Copied from the host context the first time the wrapper is built, and never changed
     * afterwards.
     */
    public boolean disableGetContext;
    
    public boolean injected;
    
    /**
     * Built once from the base context. getContext returns this instead of the raw host context.
     */
    public ContextWrapper componentContext;

    public ShopHiltFragmentBaseC() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // The flag is still false before attach, so a fragment without a base context answers
        // null.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
    
    public final void initComponentContext() {
        // This guard keeps the wrapper and the flag from being replaced on a second attach.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The volatile read plus the re-check under the lock ensure a single FragmentComponentManager.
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
        // A repeat attach must resolve the cached wrapper to the same activity. A different one
        // throws IllegalStateException.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        if (!this.injected) {
            // The flag is set before the injection, so a second attach overload or a later attach
            // skips it. If a cast fails, evvelinRepository stays unset and the injection is not
            // tried again.
            this.injected = true;
            // The component must be a FragmentComponent. The evvelinRepository field is set during
            // attach, so it is ready before onCreate.
            final ShopCategoryFragment_GeneratedInjector injector = (ShopCategoryFragment_GeneratedInjector)this.generatedComponent();
            ((ShopCategoryFragment)this).evvelinRepository = ((FragmentComponent)injector).fragmentModel();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Builds the wrapper before asking for the component. This overload skips the
        // same-activity check.
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Same injection as the Activity overload. Because the flag is shared, whichever
            // overload runs first assigns evvelinRepository.
            final ShopCategoryFragment_GeneratedInjector injector = (ShopCategoryFragment_GeneratedInjector)this.generatedComponent();
            ((ShopCategoryFragment)this).evvelinRepository = ((FragmentComponent)injector).fragmentModel();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Returns the factory that HiltViewModelFactories builds from this fragment and the
        // framework's default.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Clones the inflater onto a wrapper of this fragment, so inflated views reach this
        // fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
