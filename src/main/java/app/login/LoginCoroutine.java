/*
 * A suspend lambda that, when run, asks the view model's client to fetch the customer for the
 * stored credential. It passes a mode 0 and then a mode 1 LoginCallback to fetchCustomer, and
 * finishes with Unit right after that call without suspending.
 */
package app.login;

import au.com.dortelio.ui.evvelin.login.LoginViewModel;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoginCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public  final String credential;
    public  final LoginViewModel viewModel;

    public LoginCoroutine( LoginViewModel viewModel, String credential, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.credential = credential;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        // The scope argument is ignored; only the completion is bound to the new copy.
        return new LoginCoroutine(this.viewModel, this.credential, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the two arguments to CoroutineScope and Continuation, then runs a fresh copy
        // rather than this instance.
        return ((LoginCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        LoginCallback loginCallback = new LoginCallback(this.viewModel, 0);
        LoginCallback loginCallback2 = new LoginCallback(this.viewModel, 1);
        String str = this.credential;
        this.viewModel.getClient().fetchCustomer(str, loginCallback, loginCallback2);
        return Unit.INSTANCE;
    }
}
