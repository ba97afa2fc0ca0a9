/*
 * A TimerTask that moves work from the timer thread to the main thread by posting a runnable to a
 * Handler on the main Looper when the timer fires. The kind chosen at construction decides which
 * runnable class wraps the stored target and text, and each runnable gets its own fixed code.
 */
package app.evvelin.search;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;

import au.com.dortelio.ui.draroto.ParentTagChildrenActivity;
import au.com.dortelio.ui.privitix.PriviTixActivity;

import app.background.BackgroundTask;

import app.dispatch4.TaskRunnable;

import java.util.TimerTask;

import tasks.MainThreadAction;

public final class DelayedPostTask extends TimerTask {
    public final int kind;
    public final Object target;
    public final CharSequence text;

    public DelayedPostTask(CharSequence charSequence, Object gatewayListener, int value) {
        this.kind = value;
        this.target = gatewayListener;
        this.text = charSequence;
    }

    @Override
    public final void run() {
         switch(kind){
             // kind 0 needs a ProductSearchDialogFragment and an Editable. kind 1 needs a
             // PriviTixActivity and a String. Any other kind needs a ParentTagChildrenActivity
             // and a String.
             case 0:
                 // The casts run on the timer thread inside run, not at construction, so a target
                 // or text of the wrong type throws ClassCastException only when the timer fires.
                 new Handler(Looper.getMainLooper()).post(new MainThreadAction(9,(ProductSearchDialogFragment)target,(Editable)text));
                 break;
             case 1:
                 new Handler(Looper.getMainLooper()).post(new TaskRunnable(24,(PriviTixActivity)target,(String)text));
                 break;
             default:
                 new Handler(Looper.getMainLooper()).post(new BackgroundTask(3,(ParentTagChildrenActivity)target,(String)text));
                 break;
         }

    }
}
