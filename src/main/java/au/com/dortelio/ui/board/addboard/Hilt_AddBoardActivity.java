package au.com.dortelio.ui.board.addboard;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AddBoardActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 stateDelegate;

    public Hilt_AddBoardActivity() {
        W(new HiltInjectorDispatcher(this, 16));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    /**
     * One manager per activity: the unlocked volatile read avoids locking after setup, and the
     * check under the lock stops two threads from each creating one.
     */
    public final tu.b_2 componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = new tu.b_2((Activity) this);
                }
            }
        }
        return cachedComponentManager;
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
        
        // stateDelegate stays null unless the application implements b_2.
        if (getApplication() instanceof b_2) {
            stateDelegate = componentManager().c();
            if (stateDelegate.C()) {
                stateDelegate.G = q();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onCreate may have skipped the assignment, hence the null check before clearing G.
        if (stateDelegate != null) {
            stateDelegate.G = null;
        }
    }
}
