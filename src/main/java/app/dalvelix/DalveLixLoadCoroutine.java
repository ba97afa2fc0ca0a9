/*
 * Coroutine body with the same shape as the count body. create copies the captured fragment and
 * list into a fresh instance, and invoke runs that copy's body straight away. The body makes one
 * call on the fragment and completes with Unit without suspending.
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

/**
 * Coroutine body that rebuilds the fragment's adapter from diaries with false. Unlike
 * DalveLixSetCoroutine, it leaves fragment.diaryList unchanged.
 */
public final class DalveLixLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{

    public final DalveLixFragment fragment;
    public final ArrayList diaries;

    /**
     * The fragment and list given here are copied into every instance that create makes.
     */
    public DalveLixLoadCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, Continuation continuation)
    {
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        return new DalveLixLoadCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // create always returns this class, so the cast holds. The scope argument is only cast,
        // and create ignores it.
        DalveLixLoadCoroutine coroutine = (DalveLixLoadCoroutine) create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume throws here, before the fragment is touched, so the adapter stays as it
        // was.
        ResultKt.throwOnFailure(obj);

        fragment.setupAdapter(diaries, false);

        return Unit.INSTANCE;
    }
}
