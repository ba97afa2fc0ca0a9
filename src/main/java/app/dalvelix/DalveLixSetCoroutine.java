/*
 * Coroutine body that stores diaries as the fragment's diary list and then rebuilds the adapter
 * from it, completing with Unit without suspending. create copies the fragment and list into a
 * fresh instance, and invoke runs that copy's body at once, so each start does both steps in a
 * single call.
 */
package app.dalvelix;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

public final class DalveLixSetCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{

    /**
     * Captured at construction and passed unchanged to every copy made by create.
     */
    public final DalveLixFragment fragment;
    public final ArrayList diaries;

    public DalveLixSetCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, Continuation continuation)
    {
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        return new DalveLixSetCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // The scope argument only passes through the cast, and create ignores it.
        DalveLixSetCoroutine coroutine = (DalveLixSetCoroutine) create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failure result throws before setDiaryList runs, so neither the stored list nor the
        // adapter changes.
        ResultKt.throwOnFailure(obj);

        // The list is stored before the adapter is rebuilt, so readers of diaryList see the new
        // list. This path passes true, while DalveLixLoadCoroutine passes false.
        fragment.setDiaryList(diaries);
        fragment.setupAdapter(diaries, true);

        return Unit.INSTANCE;
    }
}
