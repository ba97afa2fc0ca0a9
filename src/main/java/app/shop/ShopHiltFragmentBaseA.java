/*
 * Gives ProductDetailFragment its Hilt wiring. A fragment component is created lazily on first
 * request. A context wrapper is built once from the host context, and the layout inflater is
 * cloned onto that wrapper. Attach builds the wrapper before it asks for the component, and a flag
 * limits the component lookup to the first attach. The wrapper, the flag and the component manager
 * last for the whole fragment instance, so any later attach must come from the same activity.
 */
package app.shop;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

/**
 * Hilt base for ProductDetailFragment. Only that class may extend it, because onAttach casts this to
 * ProductDetailFragment.
 */
public abstract class ShopHiltFragmentBaseA<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Null until generatedComponent first runs. After that it is never replaced.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Read from the host context when the wrapper is built. While it is false, getContext returns
     * null whenever the base fragment has no context.
     */
    public boolean disableGetContext;
    
    public boolean injected;
    
    /**
     * Built once from the first base context and reused afterwards, even across later attaches.
     */
    public ContextWrapper componentContext;

    public ShopHiltFragmentBaseA() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // Before the first attach the flag is still false, so this returns null instead of
        // wrapping a null context. Once the flag is true, the cached wrapper is returned even
        // after the base context is gone.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
    
    public final void initComponentContext() {
        // The null check makes this idempotent, so getContext and both attach overloads can all
        // call it.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // The volatile read skips the lock after the first creation, and the second check inside
        // the lock prevents a duplicate FragmentComponentManager.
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
        // On a repeat attach, the cached wrapper must resolve to this same activity. A different
        // activity throws IllegalStateException, because the wrapper would still point to the old
        // one.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The flag is set before the lookup. When both overloads run during one attach, the
        // component is fetched only once, and a cast that fails is not retried on a later attach.
        if (!this.injected) {
            this.injected = true;
            final BaseBindingFragment_GeneratedInjector injector = (BaseBindingFragment_GeneratedInjector)this.generatedComponent();
            final ProductDetailFragment fragment = (ProductDetailFragment)this;
            // The casts check that the component is a BaseBindingFragment_GeneratedInjector and
            // that this instance is a ProductDetailFragment. Either mismatch throws
            // ClassCastException during attach.
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // This overload skips the same-activity check that the Activity overload makes.
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            final BaseBindingFragment_GeneratedInjector injector = (BaseBindingFragment_GeneratedInjector)this.generatedComponent();
            final ProductDetailFragment fragment = (ProductDetailFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the framework's default factory to HiltViewModelFactories, then
        // returns the factory it builds.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // Views inflated through the clone get a context wrapped around this fragment, so their
        // lookups reach this fragment's component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
