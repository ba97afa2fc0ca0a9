/*
 * Coroutine body that makes one fetchCustomer call with value and completes with Unit on its first
 * run, never suspending. create copies the view model and value into a fresh instance, and invoke
 * runs that copy's body at once.
 */
package app.welcome;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import au.com.dortelio.ui.evvelin.welcome.WelcomeEvvelinViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine body that asks apiClient to load value. Results go to WelcomeEvvelinResultCallback type
 * 1 and errors to type 2.
 */
public final class EvvelinLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{

    public final WelcomeEvvelinViewModel viewModel;
    /**
     * Passed unchanged to fetchCustomer, and read only when the body runs.
     */
    public final String value;

    public EvvelinLoadCoroutine(WelcomeEvvelinViewModel welcomefamilyviewmodel, String s, Continuation continuation)
    {
        super(2, continuation);
        viewModel = welcomefamilyviewmodel;
        value = s;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation)
    {
        return new EvvelinLoadCoroutine(viewModel, value, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj1)
    {
        // The scope argument is only cast, and create ignores it.
        EvvelinLoadCoroutine coroutine = (EvvelinLoadCoroutine) create((CoroutineScope)obj, (Continuation)obj1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume throws here, so fetchCustomer is not called.
        ResultKt.throwOnFailure(obj);

        // Each run builds two new callback objects that hold only the view model and a type.
        // Nothing here links a reply to the value that was requested.
        viewModel.getClient().fetchCustomer(value, new WelcomeEvvelinResultCallback(viewModel, 1), new WelcomeEvvelinResultCallback(viewModel, 2));

        return Unit.INSTANCE;
    }
}
