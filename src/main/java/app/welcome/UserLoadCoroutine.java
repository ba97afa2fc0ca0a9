/*
 * Coroutine body that receives an ApiError as its first argument. create stores that error in
 * result, and the body checks whether it is an ApiPayloadError with a non-null payload. If so, the
 * payload is cast to UserModel and a WelcomeEvvelinRegisterSuspend is launched on the scope from
 * z0_2.j(viewModel); any other error is ignored. The body never suspends and completes with Unit.
 */
package app.welcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import androidx.lifecycle.z0_2;

import app.error.ApiError;
import app.error.ApiPayloadError;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;

import ow.CoroutineBuilders;

import kotlin.Unit;
import kotlin.ResultKt;

public final class UserLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * The ApiError passed to create. It is set only on the copy that create returns, not on the
     * instance that called create.
     */
    public Object result;
    public final WelcomeEvvelinViewModel viewModel;

    public UserLoadCoroutine(WelcomeEvvelinViewModel welcomefamilyviewmodel, Continuation continuation)
    {
        super(2, continuation);
        viewModel = welcomefamilyviewmodel;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        UserLoadCoroutine userloadcoroutine = new UserLoadCoroutine(viewModel, continuation);

        userloadcoroutine.result = obj;

        return userloadcoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // obj must be an ApiError or null; any other type throws ClassCastException before create
        // runs.
        UserLoadCoroutine userloadcoroutine = (UserLoadCoroutine)create((ApiError)obj, (Continuation)obj1);

        Unit unit = Unit.INSTANCE;
        userloadcoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);

        ApiError apierror = (ApiError)result;

        // A plain ApiError, a payload error with a null payload, or a null result does nothing.
        if (apierror instanceof ApiPayloadError && ((ApiPayloadError) apierror).payload != null)
        {
            // The payload must be a UserModel; any other type throws ClassCastException inside the
            // body.
            UserModel userm = (UserModel) ((ApiPayloadError) apierror).payload;
            CoroutineBuilders.launch(z0_2.j(viewModel), null, null, new WelcomeEvvelinRegisterSuspend(viewModel, userm), 3);
        }

        return Unit.INSTANCE;
    }
}
