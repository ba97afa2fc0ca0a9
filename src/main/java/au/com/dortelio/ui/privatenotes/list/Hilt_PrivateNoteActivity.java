/*
 * Abstract base activity that hands an ActivityInjector to W on construction and lazily builds one
 * tu.b_2 manager per instance, which b() delegates to. onCreate may take activityComponent from
 * that manager and set its G to q(). onDestroy clears G again.
 */
package au.com.dortelio.ui.privatenotes.list;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_PrivateNoteActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {
  public c_2 activityComponent;

  /**
   * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
   * constructed manager.
   */
  public volatile tu.b_2 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_PrivateNoteActivity() {
    W(new ActivityInjector(this, 24));
  }

  /**
   * Lazily creates the component manager using double-checked locking.
   */
  public final tu.b_2 componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checking again inside the lock stops two threads that both passed the first check from
        // each creating a manager.
        if (componentManager == null) {
          componentManager = new tu.b_2((Activity) this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object b() {
    return componentManager().b();
  }

  @Override
  public final h1_2 j() {
    return zm.b_2.h(this, super.j());
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Application application = getApplication();
    // If the application does not implement b_2, activityComponent stays null, and onDestroy then
    // skips clearing G.
    if (application instanceof b_2) {
      activityComponent = componentManager().c();
      if (activityComponent.C()) {
          activityComponent.G = q();
      }
    };
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
      // Only set when onCreate took the b_2 branch. Nulling G means the component no longer holds
      // what q() returned once the activity is destroyed.
      if (activityComponent!=null) {
          activityComponent.G = null;
      }
  }
}
