/*
 * A one-shot countdown of one second that ignores ticks and, on finish, clears the public-mode
 * activity's lifecycle observer and sets its nav state to 0.
 */
package app.publicmode;

import android.os.CountDownTimer;

import au.com.dortelio.ui.publicmode.PublicModeActivity;

public final class PublicModeTimer extends CountDownTimer {

    public final PublicModeActivity activity;

    public PublicModeTimer(PublicModeActivity activity) {
        // The total and the interval are both 1000 ms, so the timer finishes about one second
        // after start().
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        this.activity.setLifecycleObserver(null);
        this.activity.setNavState(0);
    }
}
