package app.sync;

import app.auth.AuthFlow;

import app.holder.ItemChildDetailBinding;

/**
 * Clears the stored auth state. Only the binding is kept, so create() can rebuild the action for
 * every run.
 */
public final class ClearCacheAction extends xv.i_2 implements ew.e_2 {

    public final ItemChildDetailBinding binding;

    public ClearCacheAction(ItemChildDetailBinding itemChildDetailBinding, vv.d_2 continuation) {
        super(2, continuation);
        this.binding = itemChildDetailBinding;
    }

    @Override
    public final vv.d_2 create(Object obj, vv.d_2 continuation) {
        return new ClearCacheAction(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClearCacheAction action = (ClearCacheAction) create((ow.z_2) scope, (vv.d_2) continuation);
        qv.y_2 unit = qv.y_2.a;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        wv.a_2 suspended = wv.a_2.COROUTINE_SUSPENDED;
        sn.t1_2.V(obj);
        AuthFlow authFlow = (AuthFlow) this.binding.authFlow;
        // Cleared before saveAuthState, so the saved copy carries no auth state.
        authFlow.authState = null;
        authFlow.saveAuthState();
        return qv.y_2.a;
    }
}
