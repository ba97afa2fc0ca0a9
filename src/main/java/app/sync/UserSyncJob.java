/*
 * Coroutine body that hands two jobs to CoroutineLauncher.launch in the scope it was created with:
 * first a SignOutTask that saves the user session, then push-subscription registration. The value
 * from the second launch is the body's result.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import app.store.MultiTypeHolder;

import au.com.dortelio.entity.UserEntity;

public final class UserSyncJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MultiTypeHolder sync;
    public final UserEntity user;
    /**
     * Set in create from the first argument; invokeSuspend casts it to CoroutineScope, so it must
     * be a scope.
     */
    public Object scope;

    public UserSyncJob (  UserEntity user, MultiTypeHolder sync, Continuation continuation) {
        super(2, continuation);
        this.user = user;
        this.sync = sync;
    }

    /**
     * Keeps the first argument as the scope, unlike jobs whose create drops it.
     */
    public final Continuation create (Object value, Continuation continuation) {
        UserSyncJob userSyncJob = new UserSyncJob(this.user, this.sync, continuation);
        userSyncJob.scope = value;
        return userSyncJob;
    }

    public final Object invoke (Object value, Object value2) {
        return ((UserSyncJob) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public final Object invokeSuspend (Object coroutineSingletons) {
        CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(coroutineSingletons);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineLauncher.launch(coroutineScope, null, null, new SignOutTask(this.user, null), 3);
        // The lambda passes sync, user and the continuation that launch supplies to
        // registerPushSubscription.
        return CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> RegisterPushSubscriptionKt.registerPushSubscription(this.sync, this.user, (Continuation) continuation), 3);
    }
}
