/*
 * Base for the product detail fragment that connects it to a Hilt fragment component.
 * generatedComponent builds a FragmentComponentManager once and caches it. initContextWrapper
 * builds a component-aware context wrapper once, which getContext, both onAttach overloads and the
 * inflater use. On the first attach the component is read and its fragment model is stored as
 * ProductDetailFragment's cart manager; the injected flag keeps this to one time per instance. The
 * default ViewModel factory is also routed through Hilt.
 */
package app.evvelin.product;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.FragmentComponent;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.ui.BaseFragment;

import app.view.ViewProvider;

import factories.HiltViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class ShopHiltFragment<B extends ViewProvider>
        extends BaseFragment<B> implements GeneratedComponentManager<Object> {

    /**
     * volatile so the unlocked null check in generatedComponent sees a manager that is fully
     * built.
     */
    public volatile FragmentComponentManager componentCache;
    public final Object componentLock = new Object();
    /**
     * Set before injection runs, so the second onAttach overload that the framework may call does
     * not inject again.
     */
    public boolean injected = false;
    /**
     * Created once and reused for the fragment's lifetime; a null value means the fragment has not
     * attached yet.
     */
    public ContextWrapper viewContextWrapper;
    /**
     * Holds Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper after
     * the fragment has detached.
     */
    public boolean wrapperIsDirect;

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null, so null is returned unless the flag above is
        // set, in which case the old wrapper comes back.
        if (super.getContext() == null && !wrapperIsDirect) {
            return null;
        }
        initContextWrapper();
        return viewContextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper is built only once, so a later attach to another activity would keep the
        // first one; onAttach(Activity) checks for that.
        if (viewContextWrapper == null) {
            Context baseContext = super.getContext();
            viewContextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            wrapperIsDirect = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second stops two threads from creating two managers.
        if (componentCache == null) {
            synchronized (componentLock) {
                if (componentCache == null) componentCache = new FragmentComponentManager(this);
            }
        }
        return componentCache.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = false;
        // Passes when there is no wrapper yet or the wrapper still belongs to this same activity;
        // reattaching to a different activity fails checkState with IllegalStateException.
        if (viewContextWrapper == null || FragmentComponentManager.findActivity(viewContextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (!injected) {
            injected = true;
            // The component must implement both CommentRepository and FragmentComponent, and this
            // must be a ProductDetailFragment, or a ClassCastException is thrown.
            CommentRepository repo = (CommentRepository) generatedComponent();
            ProductDetailFragment frag = (ProductDetailFragment) this;
            frag.cartManager = ((FragmentComponent) repo).fragmentModel();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Unlike the Activity overload, this one skips the same-activity check and goes straight
        // to wrapper setup and injection.
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            CommentRepository repo = (CommentRepository) generatedComponent();
            ProductDetailFragment frag = (ProductDetailFragment) this;
            frag.cartManager = ((FragmentComponent) repo).fragmentModel();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the normal factory so Hilt view models asked for by this fragment come from the
        // component.
        return HiltViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater standardInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone inflates views with the component-aware context, so views inflated by this
        // fragment can reach its Hilt bindings.
        return standardInflater.cloneInContext(FragmentComponentManager.createContextWrapper(standardInflater, this));
    }
}
