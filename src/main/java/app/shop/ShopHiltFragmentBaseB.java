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
 * Hilt base for CommentRepository. A subclass of any other type fails the cast in onAttach.
 */
public abstract class ShopHiltFragmentBaseB<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentOwner
{
    public volatile ComponentManager componentManager;
    
    public final Object componentLock;
    
    public boolean disableGetContext;
    
    public boolean injected;
    
    public HiltContextWrapper componentContext;

    /**
     * Each instance owns its own lock object for lazy component creation.
     */
    public ShopHiltFragmentBaseB() {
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
     * Builds the wrapper once. Later calls return early, even if the base context has changed
     * since then.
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
        // Double-checked creation: the volatile field makes a finished ComponentManager visible
        // without taking the lock.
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
        // This overload never calls super, so it sets the framework's super-called flag itself.
        this.mCalled = true;
        // The fragment must not reattach to a different activity while it still holds a wrapper
        // around the earlier one.
        Preconditions.checkState(this.componentContext == null || ComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // Guards injection, since both onAttach overloads may run during one attach.
        if (!this.injected) {
            this.injected = true;
            final CommentRepository_GeneratedInjector injector = (CommentRepository_GeneratedInjector)this.generatedComponent();
            final CommentRepository fragment = (CommentRepository)this;
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            final CommentRepository_GeneratedInjector injector = (CommentRepository_GeneratedInjector)this.generatedComponent();
            final CommentRepository fragment = (CommentRepository)this;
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
        // Wraps the inflater so views inflated by this fragment resolve Hilt lookups through it.
        return cloneInContext.cloneInContext(new HiltContextWrapper(cloneInContext, this));
    }
}
