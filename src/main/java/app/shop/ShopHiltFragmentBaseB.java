/*
 * Gives MediaPageFragment its Hilt wiring. It creates the fragment component on first demand,
 * wraps the host context once, and clones the inflater so inflated views see that wrapper. Each
 * attach overload first makes sure the wrapper exists, then, on the first attach only, fetches the
 * component and checks its type. The cached wrapper ties the instance to its first activity:
 * attaching to another one through onAttach(Activity) fails.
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
 * Hilt base for MediaPageFragment. A subclass of any other type fails the cast in onAttach.
 */
public abstract class ShopHiltFragmentBaseB<B extends ViewProvider>
        extends BaseFragment<B>
        implements GeneratedComponentManager
{
    /**
     * Stays null until the first generatedComponent call, then holds the single manager for this
     * instance.
     */
    public volatile FragmentComponentManager componentManager;
    
    public final Object componentLock;
    
    /**
     * Set only inside initComponentContext, from the host context. It decides whether getContext
     * may return the wrapper while the base context is null.
     */
    public boolean disableGetContext;
    
    public boolean injected;
    
    /**
     * The wrapper handed out by getContext. It is built once and never rebuilt.
     */
    public ContextWrapper componentContext;

    public ShopHiltFragmentBaseB() {
        this.componentLock = new Object();
        this.injected = false;
    }
    
    @Override
    public final Context getContext() {
        // Returns null, not a wrapper, when there is no base context and the flag is false. That
        // is always the case before the first initComponentContext.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        this.initComponentContext();
        return this.componentContext;
    }
    
    public final void initComponentContext() {
        // Runs its body only once. Later calls from getContext or onAttach return without touching
        // the wrapper or the flag.
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field makes a finished FragmentComponentManager visible
        // without taking the lock.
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
        // The cached wrapper must resolve to the activity being attached. Otherwise this throws
        // IllegalStateException with the message shown.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        // The shared flag keeps the component lookup to one run, even though both attach overloads
        // contain it. Because the flag is set first, a failed cast is not retried.
        if (!this.injected) {
            this.injected = true;
            final CommentRepository_GeneratedInjector injector = (CommentRepository_GeneratedInjector)this.generatedComponent();
            final MediaPageFragment fragment = (MediaPageFragment)this;
            // The casts require a CommentRepository_GeneratedInjector component and a
            // MediaPageFragment subclass. Either mismatch throws ClassCastException.
            injector.getClass();
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // The wrapper is built before the component is requested, as in the Activity overload.
        // This overload skips the same-activity check.
        this.initComponentContext();
        if (!this.injected) {
            this.injected = true;
            final CommentRepository_GeneratedInjector injector = (CommentRepository_GeneratedInjector)this.generatedComponent();
            final MediaPageFragment fragment = (MediaPageFragment)this;
            injector.getClass();
        }
    }
    
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment and the framework's default factory both go to HiltViewModelFactories,
        // which builds the factory that is returned.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
        // The clone's context wraps this fragment, so views inflated from it reach this fragment's
        // component.
        return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
    }
}
