/*
 * A Kotlin suspend-lambda body with no suspension points. When run, it shows the error_try_again
 * string on the stored StatementInvoicesActivity and then hides that activity's progress display.
 */
package app.ui.callbacks;

import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;

import app.di.StringResources;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StatementInvoicesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StatementInvoicesActivity activity;
    public StatementInvoicesLoader(StatementInvoicesActivity statementInvoicesActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = statementInvoicesActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives a fresh instance bound to the new continuation but to the same activity.
        return new StatementInvoicesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the fresh copy's body at once with Unit as the resumed value and returns Unit,
        // because the body never suspends.
        StatementInvoicesLoader loader = (StatementInvoicesLoader) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine is resumed with a failure result, so the message and the
        // dismissal run only on a successful resume.
        ResultKt.throwOnFailure(obj);
        this.activity.showMessage(StringResources.error_try_again);
        this.activity.dismissProgress();
        return Unit.INSTANCE;
    }
}
