/*
 * Wires a Hilt component into the fragment lifecycle: both attach overrides, e0 and f0, build a
 * Hilt context wrapper around the host context and then inject once. O() returns that wrapper, and
 * l0 clones the layout inflater into a wrapper, so inflated views reach the same component. The
 * component manager is created lazily under componentLock on the first generatedComponent call,
 * and j() wraps the inherited view-model factory with Hilt's factory.
 */
package app.attendance2;

import androidx.lifecycle.h1_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthFlow;
import app.di.FragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.ui.BaseFragment;
import app.view.ViewProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

public abstract class HiltBaseFragment<B extends ViewProvider> extends BaseFragment<B> implements GeneratedComponentManager {
    /**
     * Hilt wrapper around super.O(), built once by ensureComponentManager and returned by O() from
     * then on.
     */
    public ContextWrapper componentManager;
    /**
     * Read from FragmentGetContextFix when the wrapper is built; when true, O() still returns the
     * wrapper while super.O() is null.
     */
    public boolean directBoot;
    /**
     * volatile so a thread that skips the lock in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by e0 and f0, so injection runs once whichever attach path comes first.
     */
    public boolean injectionDone = false;

    @Override
    public final Context O() {
        // With no host context and the flag false there is nothing to wrap, so null is returned.
        if (super.O() == null && !this.directBoot) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.O(), this);
            this.directBoot = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.O());
        }
    }

    @Override
    public final void e0(Activity activity) {
        this.d1 = true;
        ContextWrapper hiltContextWrapper = this.componentManager;
        // A repeat attach is allowed only if the existing wrapper resolves to this same Activity;
        // otherwise checkState throws with the message shown.
        Preconditions.checkState(hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final Object generatedComponent() {
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                // The second null test under the lock stops two threads from each creating a
                // manager.
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override
    public final h1_2 j() {
        return HiltViewModelFactories.getFragmentFactory(this, super.j());
    }

    public final void injectIfNeeded() {
        if (this.injectionDone) {
            return;
        }
        // Set before the component lookup, so a later call returns early even if this one throws.
        this.injectionDone = true;
        // The component is cast to WelterexRepository and then FragmentComponent, and this to
        // PinFragment, so only a PinFragment with such a component can be injected; authManager
        // comes from the app component's authFlowProvider.
        WelterexRepository component = (WelterexRepository) generatedComponent();
        ((PinFragment) this).authManager = ((FragmentComponent) component).appComponent.authFlowProvider.get();
    }

    @Override
    public final void f0(Context context) {
        // The super call runs first here; e0 calls no super method before building the wrapper.
        super.f0(context);
        ensureComponentManager();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater l0(Bundle bundle) {
        LayoutInflater inflater = super.l0(bundle);
        // The inflater is cloned into a Hilt wrapper built around it, so views it inflates resolve
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
