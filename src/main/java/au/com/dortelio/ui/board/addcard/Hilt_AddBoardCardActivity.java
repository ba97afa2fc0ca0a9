/*
 * Abstract activity base that registers, through W at construction, a HiltInjectorDispatcher made
 * with this activity and 21. It builds one tu.b_2 lazily and answers b() from it. In onCreate, a
 * b_2 application leads to fetching a c_2 and, when its C() is true, storing q() in its G field.
 * onDestroy then clears that field.
 */
package au.com.dortelio.ui.board.addcard;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.h1_2;

import au.com.dortelio.ui.base.BaseActivity;

import app.inject.HiltInjectorDispatcher;

import messageboard.c_2;

import vu.b_2;

import androidx.viewbinding.ViewBinding;

public abstract class Hilt_AddBoardCardActivity<B extends ViewBinding> extends BaseActivity<B> implements b_2 {

    public volatile tu.b_2 cachedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public c_2 stateDelegate;

    public Hilt_AddBoardCardActivity() {
        W(new HiltInjectorDispatcher(this, 21));
    }

    @Override
    public final Object b() {
        // Triggers lazy creation of the manager if this is the first access.
        return componentManager().b();
    }

    /**
     * Double-checked creation: volatile lets the lock-free read see a fully built manager, and the
     * check repeated under componentLock stops concurrent first calls from building two.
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
        
        // Skipped for applications that don't implement b_2. stateDelegate then stays null and
        // onDestroy's null check protects against that.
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
        
        if (stateDelegate != null) {
            // Resets G so the delegate stops holding the value taken from q() for this activity
            // after it is destroyed.
            stateDelegate.G = null;
        }
    }
}
