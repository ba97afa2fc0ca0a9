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

public final class SignOutTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserEntity user;
    public SignOutTask(UserEntity user, Continuation continuation) {
        super(2, continuation);
        this.user = user;
    }

    /**
     * The first argument is dropped; only user carries over to the new instance.
     */
    public final Continuation create(Object value , Continuation continuation) {
        return new SignOutTask(this.user, continuation);
    }

    public final Object invoke(Object value, Object value2) {
        // Casts the arguments to CoroutineScope and Continuation, so wrong types throw
        // ClassCastException, then runs the body at once with Unit.
        return ((SignOutTask) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        // There is no suspension point, so the save completes within this call and its exceptions
        // reach the caller.
        AppHelper.saveUserSession(this.user);
        return Unit.INSTANCE;
    }
}
