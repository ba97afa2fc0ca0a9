/*
 * A suspend lambda that saves the captured user entity as the app's user session through
 * AppHelper. For each new continuation, create rebuilds the lambda with the same user, and invoke
 * runs the body directly on that fresh copy and returns Unit.
 */
package app.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import au.com.dortelio.entity.UserEntity;

import app.dortelio.helper.AppHelper;

public final class RefreshUserAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final UserEntity user;

    public RefreshUserAction(UserEntity userEntity, Continuation continuation) {
        super(2, continuation);
        this.user = userEntity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshUserAction(this.user, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshUserAction action = (RefreshUserAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so the result of invokeSuspend can be dropped.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in carries a failure, so a failed resume never saves the
        // session.
        ResultKt.throwOnFailure(obj);
        AppHelper.saveUserSession(this.user);
        return Unit.INSTANCE;
    }
}
