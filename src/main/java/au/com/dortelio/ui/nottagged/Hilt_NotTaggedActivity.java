/*
 * Abstract activity base that lazily builds one tu.b_2 per instance and shares it between
 * componentManager(), b() and onCreate. In onCreate it obtains a c_2 presenter from that manager,
 * whose G field is set from q() and cleared again in onDestroy.
 */
package au.com.dortelio.ui.nottagged;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.ui.callbacks.ActivityInjector;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_NotTaggedActivity<B extends ViewBinding>
    extends BaseActivity<B> implements b_2
{

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public c_2 presenter;

    public Hilt_NotTaggedActivity() {
        super();
        W(new ActivityInjector(this, 9));
    }

    /**
     * @return The component managing the injection of this class
     */
    public final tu.b_2 componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test under componentManagerLock keeps two threads from each building one. The
        // field is volatile so that the unlocked read sees a fully built object.
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(
            this, super.j());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2) {
            presenter = componentManager().c();
            if (presenter.C())
                presenter.G = q();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // presenter stays null when the application is not a b_2, because onCreate then never
        // fetches it; this check covers that case.
        if (presenter != null) {
            presenter.G = null;
        }
    }
}
