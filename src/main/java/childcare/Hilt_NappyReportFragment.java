/*
 * Hilt base for a report list fragment: it wraps the fragment context in a Hilt context wrapper,
 * builds the fragment component lazily once, and requests injection the first time the fragment
 * attaches. getContext, onGetLayoutInflater and the default ViewModel factory all go through Hilt,
 * so views and view models see the injected graph.
 */
package childcare;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.report.nappy.ReportListFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

import factories.HiltViewModelFactories;

public abstract class Hilt_NappyReportFragment extends ReportListFragment implements GeneratedComponentManager {

    /**
     * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager component;

    public final Object componentLock = new Object();

    /**
     * True when the getContext fix is disabled, so getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean hasContext;

    /**
     * Guards injection: Fragment.onAttach(Context) also calls onAttach(Activity), so both
     * overloads run, and this flag keeps injection to one time.
     */
    public boolean injected = false;

    public ContextWrapper componentManager;

    /**
     * Creates the wrapper only once; it must run after attach, because before attach
     * super.getContext() is null.
     */
    public final void ensureComponentManager() {
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            this.hasContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and null is returned unless the fix is disabled;
        // in that case the old wrapper is returned.
        if (super.getContext() == null && !this.hasContext) {
            return null;
        }
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller builds the manager, and later calls skip
        // the lock.
        if (component == null) {
            synchronized (componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with the Hilt wrapper so views inflated by this fragment get the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltContextWrapper = this.componentManager;
        // Throws IllegalStateException when the fragment is attached again to a different activity
        // while it still holds a wrapper.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((NappyReportFragment_GeneratedInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((NappyReportFragment_GeneratedInjector)this.generatedComponent()).getClass();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created, with the default factory
        // still used for the others.
        return HiltViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
