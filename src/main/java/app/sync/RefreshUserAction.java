package app.sync;

import au.com.dortelio.entity.UserEntity;

import app.dortelio.helper.AppHelper;

/**
 * Persists the captured user session when run. create() copies only the user reference.
 */
public final class RefreshUserAction extends xv.i_2 implements ew.e_2 {

    public final UserEntity user;

    public RefreshUserAction(UserEntity userEntity, vv.d_2 continuation) {
        super(2, continuation);
        this.user = userEntity;
    }

    @Override
    public final vv.d_2 create(Object obj, vv.d_2 continuation) {
        return new RefreshUserAction(this.user, continuation);
    }

    /**
     * Builds a fresh action, runs it once, and always returns unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshUserAction action = (RefreshUserAction) create((ow.z_2) scope, (vv.d_2) continuation);
        qv.y_2 unit = qv.y_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wv.a_2 suspended = wv.a_2.COROUTINE_SUSPENDED;
        sn.t1_2.V(obj);
        AppHelper.saveUserSession(this.user);
        return qv.y_2.a;
    }
}
