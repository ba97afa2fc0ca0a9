/*
 * A suspend lambda that clears the auth state held by the binding's AuthFlow and then saves that
 * cleared state. For each continuation, create builds a fresh instance holding the same binding,
 * and invoke runs the body at once on that copy.
 */
package app.sync;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import app.auth.AuthFlow;

import app.holder.ItemChildDetailBinding;

public final class ClearCacheAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ItemChildDetailBinding binding;

    public ClearCacheAction(ItemChildDetailBinding itemChildDetailBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = itemChildDetailBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearCacheAction(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearCacheAction action = (ClearCacheAction) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke drops invokeSuspend's result and returns Unit itself.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AuthFlow authFlow = this.binding.authFlow;
        // The state must be cleared before saving; saving first would store the old state.
        authFlow.setAuthState(null);
        authFlow.saveAuthState();
        return Unit.INSTANCE;
    }
}
