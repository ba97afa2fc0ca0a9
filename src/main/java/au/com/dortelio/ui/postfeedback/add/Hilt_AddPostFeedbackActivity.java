/*
 * Activity base that lazily creates a single component manager, delegates b() to it and adapts the
 * factory from j() through zm.b_2.h. When the application is a b_2, onCreate fetches a c_2
 * presenter from the manager and, if C() holds, stores q() in its G field. onDestroy clears G. The
 * constructor gives W a listener built from this activity.
 */
package au.com.dortelio.ui.postfeedback.add;

import app.hilt.ActivityInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AddPostFeedbackActivity<B extends ViewBinding> extends BaseActivity<B> implements
        b_2 {

    /**
     * Volatile so that the unlocked first read in getComponentManager never sees a partly
     * constructed manager.
     */
    public volatile tu.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public c_2 activityPresenter;

    public Hilt_AddPostFeedbackActivity() {
        W(new ActivityInjector(this, 5));
    }

    // Lazily creates the component manager using double-checked locking.
    public final tu.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(
                this,
                super.j());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Object app = getApplication();
        if (app instanceof b_2) {
            c_2 presenter =
                    getComponentManager().c();
            activityPresenter = presenter;
            // q() is stored in G only when C() returns true; otherwise G is untouched.
            if (presenter.C()) {
                activityPresenter.G = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Skipped when onCreate found no b_2 application, since the presenter was then never set.
        if (activityPresenter != null) {
            activityPresenter.G = null;
        }
    }
}
