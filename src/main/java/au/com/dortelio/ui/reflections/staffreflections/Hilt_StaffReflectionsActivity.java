/*
 * Hilt base that StaffReflectionsActivity extends, supplying injection, a per-activity component
 * manager and a Hilt-aware view-model factory. The constructor registers an ActivityInjector, and
 * onCreate fetches the manager's holder and sets its extras when it is invalid. onDestroy clears
 * those extras, and generatedComponent() forwards to the manager; all of them reach it through
 * componentManager().
 */
package au.com.dortelio.ui.reflections.staffreflections;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import au.com.dortelio.ui.base.BaseActivity;

import app.view.ViewProvider;

import app.bridge.ActivityInjector;

import messageboard.ActivityComponent;

import factories.HiltViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import managers.ActivityComponentManager;

public abstract class Hilt_StaffReflectionsActivity<B extends ViewProvider> extends BaseActivity<B> implements GeneratedComponentManager  {
   /**
    * Written once, inside the lock in componentManager(); volatile makes that write visible to the
    * unlocked read.
    */
   public volatile ActivityComponentManager componentManager;

   public final Object componentManagerLock = new Object();

   public ActivityComponent savedStateHandleHolder;

   public boolean injected = false;

   public Hilt_StaffReflectionsActivity() {
      super();
      addOnContextAvailableListener(new ActivityInjector(this,12));
   }

   @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getApplication() instanceof GeneratedComponentManager) {
      // Only reached when the application is a GeneratedComponentManager; the manager is built
      // here on the first call if needed.
      ActivityComponent component = componentManager().getSavedStateHandleHolder();
      savedStateHandleHolder = component;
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
      // Any caller, even one before onCreate, triggers manager creation through
      // componentManager().
      return componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return HiltViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
   }
}
