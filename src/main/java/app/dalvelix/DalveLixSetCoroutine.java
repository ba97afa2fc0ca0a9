package app.dalvelix;

import java.util.ArrayList;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

public final class DalveLixSetCoroutine extends xv.i_2 implements ew.e_2
{

    public final DalveLixFragment fragment;
    public final ArrayList diaries;

    public DalveLixSetCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, vv.d_2 continuation)
    {
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        return new DalveLixSetCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        DalveLixSetCoroutine coroutine = (DalveLixSetCoroutine) create((z_2)obj, (vv.d_2)obj1);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;

        t1_2.V(obj);

        // The list is stored before the adapter is rebuilt, so readers of diaryList see the new
        // list. This path passes true, while DalveLixLoadCoroutine passes false.
        fragment.diaryList = diaries;
        fragment.setupAdapter(diaries, true);

        return y_2.a;
    }
}
