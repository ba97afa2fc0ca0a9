/*
 * Coroutine body that reports a failed document request: it shows a try-again message and closes
 * the progress indicator. It finishes in a single step without suspending.
 */
package app.ui.documentdetail;

import au.com.dortelio.ui.base.BaseActivity;
import au.com.dortelio.ui.documents.details.DocumentDetailActivity;

import app.di.StringResources;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DocumentDetailErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentDetailActivity activity;;

    public DocumentDetailErrorContinuation(DocumentDetailActivity activity, Continuation completion) {
        super(2, completion);

        this.activity = activity;
    }

    /**
     * Each start gets a fresh instance bound to the same activity.
     */
    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new DocumentDetailErrorContinuation(activity,completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast; the body never reads it.
        return ((DocumentDetailErrorContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object inputValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before any UI work is done.
        ResultKt.throwOnFailure(inputValue);
        BaseActivity baseActivity = activity;
        baseActivity.showMessage(StringResources.error_try_again);
        baseActivity.dismissProgress();
        return Unit.INSTANCE;
    }
}
