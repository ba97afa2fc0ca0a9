/*
 * Coroutine body that saves the given user through AppHelper.saveUserSession and finishes with
 * Unit.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import results.ResultUtils;
import kotlin.Unit;
import app.dortelio.helper.AppHelper;

import au.com.dortelio.entity.UserEntity;

public final class LogoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserEntity user;

    public LogoutJob(UserEntity user, Continuation continuation) {
        super(2, continuation);
        this.user = user;
    }

    /**
     * The first argument is dropped; the new instance carries over only user, bound to the given
     * continuation.
     */
    public final Continuation create(Object value , Continuation continuation) {
        return new LogoutJob(this.user, continuation);
    }

    public final Object invoke(Object value, Object value2) {
        // Casts its arguments to CoroutineScope and Continuation, so wrong types throw
        // ClassCastException. It then runs the body at once with Unit as the resume value.
        return ((LogoutJob) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(coroutineSingletons);
        // There is no suspension point: the session save runs to completion in this call, and any
        // exception from it reaches the caller.
        AppHelper.saveUserSession(this.user);
        return Unit.INSTANCE;
    }
}
