/*
 * Base activity for the wait-list screen with the same Hilt wiring as the other screen bases. The
 * constructor hands W an ActivityInjector, componentManager creates a single
 * ActivityComponentManager on first use, and onCreate and onDestroy set and clear the saved-state
 * holder's extras around the activity's life.
 */
package au.com.dortelio.ui.waitlist;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import androidx.viewbinding.ViewBinding;

import app.bridge.ActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import factories.HiltViewModelFactories;

import managers.ActivityComponentManager;

import messageboard.ActivityComponent;

public abstract class Hilt_WaitListActivity<B extends ViewBinding>
		extends BaseActivity<B> implements GeneratedComponentManager {

	public volatile ActivityComponentManager componentManager;

	public final Object componentLock = new Object();

	public ActivityComponent componentDelegate;

	public boolean injected = false;

	public Hilt_WaitListActivity() {
		W(new ActivityInjector(this, 26));
	}

	public final ActivityComponentManager componentManager() {
		if (this.componentManager == null) {
			// Two threads can both see null above, so the check is repeated under componentLock to
			// keep it at one manager.
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ActivityComponentManager((Activity) this);
				}
			}
		}
		return this.componentManager;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getApplication() instanceof GeneratedComponentManager) {
			componentDelegate = this.componentManager().getSavedStateHandleHolder();
			// The extras are replaced only when the holder reports itself invalid; a valid holder
			// keeps the extras it already has.
			if (componentDelegate.isInvalid()) {
				componentDelegate.extras = q();
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (componentDelegate != null) {
			componentDelegate.extras = null;
		}
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final h1_2 j() {
		// The view-model factory that j() returns is the super factory wrapped by
		// HiltViewModelFactories.
		return HiltViewModelFactories.getActivityFactory(this, super.j());
	}
}
