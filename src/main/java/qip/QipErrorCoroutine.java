/*
 * Coroutine body that shows StringResources.error_try_again on the activity and then dismisses its
 * progress, completing with Unit without suspending.
 */
package qip;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import au.com.dortelio.ui.qip.QIPActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

import app.di.StringResources;

public final class QipErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{

    /**
     * The only captured state; create copies it into each new instance.
     */
    public final QIPActivity activity;

    public QipErrorCoroutine(QIPActivity qipactivity, Continuation continuation)
    {
        super(2, continuation);
        activity = qipactivity;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        return new QipErrorCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // The scope is cast and then ignored by create.
        QipErrorCoroutine coroutine = (QipErrorCoroutine) create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // On a failed resume nothing is shown and the progress stays up.
        ResultKt.throwOnFailure(obj);

        activity.showMessage(StringResources.error_try_again);
        // Called after the message, so the message is requested while the progress is still
        // showing.
        activity.dismissProgress();

        return Unit.INSTANCE;
    }
}
