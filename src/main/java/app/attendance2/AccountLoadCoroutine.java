/*
 * A Kotlin suspend lambda that checks its resume value with ResultUtils.checkResult and then calls
 * refreshResponsivePerson on the PinFragment it holds. invoke builds a fresh instance through
 * create and runs it at once with Unit, so each launch gets its own copy bound to the same
 * fragment.
 */
package app.attendance2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import results.ResultUtils;

public final class AccountLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinFragment fragment;

    public AccountLoadCoroutine(PinFragment pinFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = pinFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AccountLoadCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is made on every call; the CoroutineScope argument is cast but not kept.
        AccountLoadCoroutine accountLoadCoroutine = (AccountLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountLoadCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.checkResult(obj);
        // No step here suspends, so the body finishes in one pass and returns Unit as its result.
        this.fragment.refreshResponsivePerson();
        return Unit.INSTANCE;
    }
}
