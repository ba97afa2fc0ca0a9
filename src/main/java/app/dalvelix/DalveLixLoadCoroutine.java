package app.dalvelix;

import java.util.ArrayList;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

/**
 * Coroutine body that rebuilds the fragment's adapter from diaries with false. Unlike
 * DalveLixSetCoroutine, it leaves fragment.diaryList unchanged.
 */
public final class DalveLixLoadCoroutine extends xv.i_2 implements ew.e_2
{

    public final DalveLixFragment fragment;
    public final ArrayList diaries;

    public DalveLixLoadCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, vv.d_2 continuation)
    {
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        // create passes the same list reference, so later changes to that list are seen when the
        // body runs.
        return new DalveLixLoadCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        DalveLixLoadCoroutine coroutine = (DalveLixLoadCoroutine) create((z_2)obj, (vv.d_2)obj1);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;

        t1_2.V(obj);

        fragment.setupAdapter(diaries, false);

        return y_2.a;
    }
}
