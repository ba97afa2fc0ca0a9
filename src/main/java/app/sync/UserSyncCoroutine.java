/*
 * Coroutine body that hands four jobs to CoroutineLauncher.launch in the scope it was created
 * with, in this order: save the account, clear the cache, refresh the user and register the push
 * subscription. The value from the last launch is the body's result.
 */
package app.sync;

import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import results.ResultUtils;
import kotlin.Unit;
import app.holder.ItemChildDetailBinding;
import app.model.DbAccountModel;

import au.com.dortelio.entity.UserEntity;

public final class UserSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserEntity user;
    public final ItemChildDetailBinding store;
    public final DbAccountModel payload;
    /**
     * Set in create from the first argument and cast to CoroutineScope in invokeSuspend, so it
     * must be a scope.
     */
    public Object scope;

    public UserSyncCoroutine(ItemChildDetailBinding store, UserEntity user, DbAccountModel payload, Continuation continuation) {
        super(2, continuation);
        this.store = store;
        this.user = user;
        this.payload = payload;
    }

    /**
     * Unlike the single-step jobs, create keeps the first argument, the scope the child jobs are
     * launched in.
     */
    public final Continuation create(Object value , Continuation continuation) {
        final DbAccountModel itemModel = this.payload;
        final UserEntity itemEntity = this.user;
        UserSyncCoroutine userSyncCoroutine = new UserSyncCoroutine(this.store, itemEntity, itemModel, continuation);
        userSyncCoroutine.scope = value;
        return userSyncCoroutine;
    }

    public final Object invoke(Object value , Object value2) {
        return ((UserSyncCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(value);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The child jobs get a null continuation; each is handed straight to launch.
        CoroutineLauncher.launch(coroutineScope, null, null, new UserSaveJob(this.store, this.user, this.payload, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new ClearCacheAction(this.store, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new RefreshUserAction(this.user, null), 3);
        // The push step is a lambda that builds a RegisterPushSubscriptionAction and invokes it
        // with the continuation launch supplies.
        return CoroutineLauncher.launch(coroutineScope, null, null, (scope, continuation) -> new RegisterPushSubscriptionAction(this.store, this.user).invoke((Continuation) continuation), 3);
    }
}
