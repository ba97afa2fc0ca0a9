/*
 * Suspend lambda that starts a customer access token request on the view model's client for the
 * stored email and password. Each run wires SignUpErrorCallback type 1 as the handler that takes a
 * GraphResponse and launches LoginJob, and type 2 as the one that reports a GraphError through
 * ReportLoginError. It doesn't wait for the request and returns Unit once the call is made.
 */
package app.signup.work;

import au.com.dortelio.ui.evvelin.signup.SignUpViewModel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SignUpSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SignUpViewModel model;
    public final String email;
    public final String password;

    public SignUpSuspendAction(SignUpViewModel model, String email, String password, Continuation continuation) {
        super(2, continuation);
        this.model = model;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String str = this.email;
        String str2 = this.password;
        // The scope argument is dropped; only the captured view model and credentials carry over
        // into the fresh instance.
        return new SignUpSuspendAction(this.model, str, str2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignUpSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before the request is issued.
        ResultUtils.throwOnFailure(obj);
        SignUpViewModel signUpViewModel = this.model;
        // New callbacks are built on every run, each bound to this view model.
        SignUpErrorCallback signUpErrorCallback = new SignUpErrorCallback(signUpViewModel, 1);
        SignUpErrorCallback signUpErrorCallback2 = new SignUpErrorCallback(signUpViewModel, 2);
        String str = this.email;
        String str2 = this.password;
        // The first callback handles a GraphResponse and the second a GraphError, matching their
        // casts in SignUpErrorCallback, so swapping them would throw ClassCastException.
        signUpViewModel.getClient().createCustomerAccessToken(str, str2, signUpErrorCallback, signUpErrorCallback2);
        return Unit.INSTANCE;
    }
}
