/*
 * A suspend lambda whose body opens SplashActivity from the locked-out activity and then finishes
 * that activity. create and invoke only make a fresh instance tied to the same activity and run
 * it; the scope argument is ignored.
 */
package app.lockedout;

import android.content.Intent;

import au.com.dortelio.ui.lockedout.LockedOutActivity;
import au.com.dortelio.ui.splash.SplashActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Restarts the app at the splash screen in a fresh task.
 */
public final class SplashRedirector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockedOutActivity activity;

    public SplashRedirector(LockedOutActivity lockedOutActivity, Continuation continuation) {
        super(2, continuation);
        activity = lockedOutActivity;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SplashRedirector(activity, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SplashRedirector) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed resume result is rethrown before any navigation happens.
        ResultKt.throwOnFailure(o);
        final Intent intent = new Intent(this.activity, SplashActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        this.activity.startActivity(intent);
        // Finishing after the start removes the locked-out screen, and the task-clearing flags
        // leave the splash screen alone in its new task.
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
