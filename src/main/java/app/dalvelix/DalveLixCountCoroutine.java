package app.dalvelix;

import au.com.dortelio.ui.staffcommunications.diary.DalveLixActivity;

import java.util.ArrayList;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

/**
 * Coroutine body that sets the host activity's task badge to the size of diaries; an empty list
 * gives 0. The host must be a DalveLixActivity or the cast throws.
 */
public final class DalveLixCountCoroutine extends xv.i_2 implements ew.e_2
{

    public final DalveLixFragment fragment;
    public final ArrayList diaries;

    public DalveLixCountCoroutine(DalveLixFragment staffdiaryfragment, ArrayList arraylist, vv.d_2 continuation)
    {
        super(2, continuation);
        fragment = staffdiaryfragment;
        diaries = arraylist;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        // Each instance shares the captured list; the count is read only when the body runs, not
        // at construction.
        return new DalveLixCountCoroutine(fragment, diaries, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        DalveLixCountCoroutine coroutine = (DalveLixCountCoroutine) create((z_2)obj, (vv.d_2)obj1);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;
        t1_2.V(obj);
        ((DalveLixActivity) fragment.I0()).updateTaskBadge(diaries.size());

        return y_2.a;
    }
}
