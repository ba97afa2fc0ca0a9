/*
 * Runs as a one-step coroutine body. create copies the captured fragment and list into a fresh
 * instance, and invoke builds that copy and runs invokeSuspend at once. invokeSuspend does its
 * work and returns Unit without ever suspending.
 */
package app.dalvelix;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that sets the host activity's task badge to the size of diaries; an empty list
 * gives 0. The host must be a DalveLixActivity or the cast throws.
 */
public final class DalveLixCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{

    public final DalveLixFragment fragment;
    /**
     * Read only when the body runs, so the badge shows the list's size at that moment, not its
     * size at construction.
     */
    public final ArrayList diaries;

    public DalveLixCountCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, Continuation continuation)
    {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        // The obj argument is dropped, and only the fields captured at construction carry over to
        // the new instance.
        return new DalveLixCountCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        DalveLixCountCoroutine coroutine = (DalveLixCountCoroutine) create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        // The body's return value is not checked, since invokeSuspend always returns Unit and
        // never COROUTINE_SUSPENDED.
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, so the badge is left unchanged. The Unit
        // passed by invoke is not a failure, so the body continues.
        ResultKt.throwOnFailure(obj);
        ((DalveLixActivity) fragment.requireActivity()).updateTaskBadge(diaries.size());

        return Unit.INSTANCE;
    }
}
