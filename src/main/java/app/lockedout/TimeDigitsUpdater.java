/*
 * A suspend lambda that writes the hours, minutes and seconds it was built with into the title,
 * subtitle and detail text views of the locked-out activity's binding. create makes a fresh
 * instance with the same activity and values, and invoke runs it at once.
 */
package app.lockedout;

import app.binding2.ImageButtonTextsBinding;

import au.com.dortelio.ui.lockedout.LockedOutActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the three countdown values as two-digit numbers.
 */
public final class TimeDigitsUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockedOutActivity activity;
    public final int hours;
    public final int minutes;
    public final int seconds;

    /**
     * Parameter order is hours, minutes, seconds; create passes them on in the same order.
     */
    public TimeDigitsUpdater(LockedOutActivity lockedOutActivity, int hours, int minutes, int seconds, Continuation continuation) {
        super(2, continuation);
        activity = lockedOutActivity;
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new TimeDigitsUpdater(activity, hours, minutes, seconds, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((TimeDigitsUpdater) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        LockedOutActivity lockedOutActivity = activity;
        // Values below 10 get a leading zero, so 7 becomes "07" while 12 stays "12". Values of 100
        // or more show three digits, and a negative value such as -3 becomes "0-3".
        lockedOutActivity.getBinding().titleText.setText(((hours < 10) ? "0" : "").concat("" + hours));
        lockedOutActivity.getBinding().subtitleText.setText(((minutes < 10) ? "0" : "").concat("" + minutes));
        lockedOutActivity.getBinding().detailText.setText(((seconds < 10) ? "0" : "").concat("" + seconds));
        return Unit.INSTANCE;
    }
}
