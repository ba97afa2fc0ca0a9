/*
 * create makes an instance that carries the same value and binds the storage via L$0. invoke runs
 * it at once, and invokeSuspend stores the count and returns Unit without suspending.
 */
package app.session;

import kotlin.Unit;

import util.ResultUtils;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that writes value under CART_COUNT_KEY in the receiving MutablePreferences,
 * completing without suspension.
 */
public final class SetIntValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object L$0;

    /**
     * Cart count to write, fixed at construction and copied into each instance made by create.
     */
    public final int value;

    /**
     * The constructor parameter i becomes value; 2 is the arity passed to SuspendLambda and
     * matches the two arguments of Function2.
     */
    public SetIntValueCoroutine(int i, Continuation $completion) {
        super(2, $completion);
        this.value = i;
    }
    
    @Override
    public final Continuation create(Object storage, Continuation continuation) {
        SetIntValueCoroutine create = new SetIntValueCoroutine(this.value, continuation);
        create.L$0 = storage;
        return create;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // Casts the receiver and the continuation, then runs the new instance with Unit, so the
        // write happens inside this call.
        return ((SetIntValueCoroutine) this.create((MutablePreferences) storage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        MutablePreferences sessionStorage = (MutablePreferences) this.L$0;
        // The key is typed Integer, so the int is boxed before it is stored.
        sessionStorage.set(PreferenceKeys.CART_COUNT_KEY, new Integer(this.value));
        return Unit.INSTANCE;
    }
}
