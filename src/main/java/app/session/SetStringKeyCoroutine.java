/*
 * Each run goes through create, which makes a new instance holding the same value and storage, and
 * then through invokeSuspend, which writes the string and returns Unit. Nothing in this path
 * suspends.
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
 * Suspend lambda that writes value under CART_ID_KEY in the receiving MutablePreferences; it never
 * suspends.
 */
public final class SetStringKeyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Storage bound by create; it is null on the instance built directly from the constructor.
     */
    public Object L$0;

    /**
     * Cart id string to store; it is passed unchanged to every instance made by create.
     */
    public final String value;

    public SetStringKeyCoroutine(String value, Continuation continuation) {
        super(2, continuation);
        this.value = value;
    }

    @Override
    public final Continuation create(Object storage, Continuation continuation) {
        SetStringKeyCoroutine create = new SetStringKeyCoroutine(this.value, continuation);
        create.L$0 = storage;
        return create;
    }

    @Override
    public final Object invoke(Object storage, Object continuation) {
        // Wrong argument types fail here with ClassCastException, and nothing is written.
        return ((SetStringKeyCoroutine) create((MutablePreferences) storage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume value is a failed result; the Unit passed by invoke goes
        // through.
        ResultUtils.throwOnFailure($result);
        ((MutablePreferences)this.L$0).set(PreferenceKeys.CART_ID_KEY, this.value);
        return Unit.INSTANCE;
    }
}
