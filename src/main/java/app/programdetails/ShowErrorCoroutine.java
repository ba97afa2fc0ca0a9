/*
 * Coroutine body that reports a failure on ProgramDetailActivity by showing the error_try_again
 * message and then dismissing the progress indicator. create copies the captured activity into a
 * new instance, and invoke creates one and runs it with Unit.
 */
package app.programdetails;

import au.com.dortelio.ui.programdetails.ProgramDetailActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import app.di.StringResources;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

public final class ShowErrorCoroutine extends SuspendLambda implements
        Function2<Object, Object, Object> {
    public final ProgramDetailActivity activity;

    public ShowErrorCoroutine(
            ProgramDetailActivity programDetailActivity,
            Continuation continuation
    ) {
        super(2, continuation);
        activity = programDetailActivity;
    }

    @Override
    public final Continuation create(
            Object obj,
            Continuation continuation
    ) {
        return new ShowErrorCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here before any UI change; otherwise the message
        // is shown first and the progress removed after, with no suspension between them.
        ResultKt.throwOnFailure(obj);
        activity.showMessage(StringResources.error_try_again);
        activity.dismissProgress();
        return Unit.INSTANCE;
    }
}
