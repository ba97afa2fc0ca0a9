/*
 * Hilt base for the QIP activity, tying BaseActivity to a per-activity ActivityComponentManager
 * that is created on first use and then reused. The constructor queues injection, and onCreate
 * reads the manager's holder and may fill its extras. onDestroy empties those extras again, and
 * the default view-model factory is wrapped by the Hilt activity factory.
 */
package au.com.dortelio.ui.qip;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import messageboard.ActivityComponent;

import factories.HiltViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.inject.HiltInjectorDispatcher;

import managers.ActivityComponentManager;

public abstract class Hilt_QIPActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager  {
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public ActivityComponent savedStateHandleHolder;

   public boolean injected = false;

   public Hilt_QIPActivity() {
      super();
      addOnContextAvailableListener(new HiltInjectorDispatcher(this,14));
   }

   @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Skipped when the application does not implement GeneratedComponentManager;
    // savedStateHandleHolder then stays null, which is why onDestroy checks it.
    if (getApplication() instanceof GeneratedComponentManager) {
      ActivityComponent component = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = component;
      // Extras are only written when the holder reports itself invalid; otherwise whatever it
      // already holds is left in place.
      if (component.isInvalid()) {
        savedStateHandleHolder.extras = getDefaultViewModelCreationExtras();
      }
    }
  }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      if (savedStateHandleHolder != null) {
         savedStateHandleHolder.extras = null;
      }
   }

   public final ActivityComponentManager componentManager() {
      if (componentManager == null) {
         synchronized(componentManagerLock) {
            if (componentManager == null) {
               componentManager = new ActivityComponentManager((Activity)this);
            }
         }
      }

      return componentManager;
   }

   @Override
   public final Object generatedComponent() {
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // The activity's normal factory is handed in as the delegate.
      return HiltViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
   }
}
