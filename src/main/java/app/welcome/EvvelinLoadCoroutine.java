package app.welcome;

import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

/**
 * Coroutine body that asks apiClient to load value. Results go to WelcomeEvvelinResultCallback type
 * 1 and errors to type 2.
 */
public final class EvvelinLoadCoroutine extends xv.i_2 implements ew.e_2
{

    public final WelcomeEvvelinViewModel viewModel;
    public final String value;

    public EvvelinLoadCoroutine(WelcomeEvvelinViewModel welcomefamilyviewmodel, String s, vv.d_2 continuation)
    {
        super(2, continuation);
        viewModel = welcomefamilyviewmodel;
        value = s;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        return new EvvelinLoadCoroutine(viewModel, value, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // Each invoke builds a fresh instance from the captured viewModel and value, then runs the
        // body directly and returns unit.
        EvvelinLoadCoroutine coroutine = (EvvelinLoadCoroutine) create((z_2)obj, (vv.d_2)obj1);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;

        t1_2.V(obj);

        // Returns as soon as the request is handed off; its outcome arrives later through the
        // callbacks.
        viewModel.apiClient.load(value, new WelcomeEvvelinResultCallback(viewModel, 1), new WelcomeEvvelinResultCallback(viewModel, 2));

        return y_2.a;
    }
}
