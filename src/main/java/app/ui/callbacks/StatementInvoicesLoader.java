package app.ui.callbacks;

import au.com.dortelio.ui.statementinvoices.StatementInvoicesActivity;

import app.di.StringResources;

import ow.z_2;

import qv.y_2;

import sn.t1_2;

import vv.d_2;

import wv.a_2;

import xv.i_2;

import ew.e_2;

/**
 * Coroutine body with two inputs, built per run through create, that reports a load failure to the
 * statements screen.
 */
public final class StatementInvoicesLoader extends i_2 implements e_2 {
    public final StatementInvoicesActivity activity;
    public StatementInvoicesLoader(StatementInvoicesActivity statementInvoicesActivity, d_2 continuation) {
        super(2, continuation);
        this.activity = statementInvoicesActivity;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new StatementInvoicesLoader(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Each invoke runs a fresh instance built by create; the result is always the unit value.
        StatementInvoicesLoader loader = (StatementInvoicesLoader) create((z_2) obj, (d_2) continuation);
        y_2 unit = y_2.a;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 obj2 = a_2.COROUTINE_SUSPENDED;
        t1_2.V(obj);
        this.activity.showMessage(StringResources.error_try_again);
        this.activity.dismissProgress();
        return y_2.a;
    }
}
