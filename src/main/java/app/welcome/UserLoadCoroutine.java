package app.welcome;

import androidx.lifecycle.z0_2;

import app.error.ApiError;
import app.error.ApiPayloadError;

import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;

import ow.b0_2;

import qv.y_2;

import sn.t1_2;

/**
 * Reacts to an ApiError. Only an ApiPayloadError with a non-null payload leads anywhere, and that
 * payload must be a UserModel or the cast throws.
 */
public final class UserLoadCoroutine extends xv.i_2 implements ew.e_2
{
    public Object result;
    public final WelcomeEvvelinViewModel viewModel;

    public UserLoadCoroutine(WelcomeEvvelinViewModel welcomefamilyviewmodel, vv.d_2 continuation)
    {
        super(2, continuation);
        viewModel = welcomefamilyviewmodel;
    }

    @Override
    public vv.d_2 create(Object obj, vv.d_2 continuation)
    {
        UserLoadCoroutine userloadcoroutine = new UserLoadCoroutine(viewModel, continuation);

        // The error given to create is kept in result for invokeSuspend to read, because invoke
        // passes unit, not the error, as its argument.
        userloadcoroutine.result = obj;

        return userloadcoroutine;
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        UserLoadCoroutine userloadcoroutine = (UserLoadCoroutine)create((ApiError)obj, (vv.d_2)obj1);

        y_2 unit = y_2.a;
        userloadcoroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        wv.a_2 coroutinesingletons = wv.a_2.COROUTINE_SUSPENDED;

        t1_2.V(obj);

        ApiError apierror = (ApiError)result;

        // Any other error, or one without a payload, is ignored with no feedback.
        if (apierror instanceof ApiPayloadError && ((ApiPayloadError) apierror).payload != null)
        {
            UserModel userm = (UserModel) ((ApiPayloadError) apierror).payload;
            b0_2.r(z0_2.j(viewModel), null, null, new WelcomeEvvelinRegisterSuspend(viewModel, userm, null), 3);
        }

        return y_2.a;
    }
}
