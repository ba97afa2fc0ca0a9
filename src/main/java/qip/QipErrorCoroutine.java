package qip;

import au.com.dortelio.ui.qip.QIPActivity;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

import app.di.StringResources;

/**
 * Coroutine body for a failed QIP request: it ignores its argument, shows the retry message and
 * then dismisses progress.
 */
public final class QipErrorCoroutine extends xv.i_2 implements ew.e_2
{

    public final QIPActivity activity;

    public QipErrorCoroutine(QIPActivity qipactivity, vv.d_2 continuation)
    {
        super(2, continuation);
        activity = qipactivity;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        return new QipErrorCoroutine(activity, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        QipErrorCoroutine coroutine = (QipErrorCoroutine) create((z_2)obj, (vv.d_2)obj1);
        y_2 unit = y_2.a;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;

        t1_2.V(obj);

        // The message is shown before progress is dismissed, and both steps run on every
        // invocation.
        activity.showMessage(StringResources.error_try_again);
        activity.dismissProgress();

        return y_2.a;
    }
}
