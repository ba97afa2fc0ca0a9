package app.session;

import kotlin.Unit;

import util.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda run with a MutablePreferences as receiver; it empties both the storage and its cache
 * map without ever suspending.
 */
public final class CacheClearCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    public CacheClearCoroutine(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object storage, Continuation continuation) {
        CacheClearCoroutine suspendLambda = new CacheClearCoroutine(2, continuation);
        suspendLambda.L$0 = storage;
        return suspendLambda;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // Makes a new instance bound to this storage and runs it at once; a receiver that is not a
        // MutablePreferences fails the cast.
        return ((CacheClearCoroutine) create((MutablePreferences) storage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption value is rethrown here, before anything is cleared.
        ResultUtils.throwOnFailure(value);
        MutablePreferences sessionStorage = (MutablePreferences)this.L$0;
        sessionStorage.clear();
        return Unit.INSTANCE;
    }
}
