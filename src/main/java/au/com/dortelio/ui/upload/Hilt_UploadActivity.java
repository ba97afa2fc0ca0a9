/*
 * Base activity for the upload screen. Its constructor registers an ActivityInjectListener with W,
 * and it builds one tu.b_2 per activity on first use and forwards b() to it. In onCreate, when the
 * application implements b_2, it takes a c_2 from that manager and, if C() is true, stores q() in
 * its G field; onDestroy clears that field.
 */
package au.com.dortelio.ui.upload;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import app.upload.ActivityInjectListener;

import au.com.dortelio.ui.base.BaseActivity;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_UploadActivity<B extends ViewBinding> extends BaseActivity<B>
        implements b_2 {
    public Hilt_UploadActivity() {
        W(new ActivityInjectListener(this, 0));
    }

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public c_2 presenter;

    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field gives a lock-free fast path, and the second null
     * test under componentLock keeps concurrent first calls from creating two managers.
     */
    public final tu.b_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) cachedComponentManager = new tu.b_2((Activity) this);
            }
        }
        return cachedComponentManager;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2) {
            presenter = componentManager().c();
            if(presenter.C()) {
                presenter.G = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onCreate leaves presenter null when the application is not a b_2, so this check is
        // required.
        if (presenter != null) {
            presenter.G = null;
        }
    }

    @Override
    public final h1_2 j() {
        return zm.b_2.h(this,
                super.j());
    }
}
