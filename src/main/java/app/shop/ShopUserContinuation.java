/*
 * A suspend lambda that receives an ApiError and, when that error carries a user payload, starts
 * customer registration. create stores the ApiError in result. invokeSuspend then checks for an
 * ApiPayloadError with a non-null payload, casts the payload to UserModel and launches
 * RegisterCustomerFlow in the view model's scope. Any other error, or a missing payload, ends with
 * Unit and nothing launched.
 */
package app.shop;

import androidx.lifecycle.ViewModelKt;

import app.error.ApiError;
import app.error.ApiPayloadError;
import au.com.dortelio.domain.model.UserModel;
import au.com.dortelio.ui.evvelin.main.ShopViewModel;
import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import results.ResultUtils;

public final class ShopUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the ApiError given to create. The argument of invokeSuspend is only checked for
     * failure and is not this value.
     */
    public Object result;
    public final ShopViewModel viewModel;

    public ShopUserContinuation(
            final ShopViewModel viewModel,
            final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(
            final Object o,
            final Continuation continuation) {
        ShopUserContinuation refreshProductsFlow = new ShopUserContinuation(viewModel, continuation);
        // Storing the argument here is the only way invokeSuspend can see which ApiError was
        // given.
        refreshProductsFlow.result = o;
        return refreshProductsFlow;
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o2) {
        // The first argument must be an ApiError, or the cast throws ClassCastException before any
        // work starts.
        ShopUserContinuation continuation = (ShopUserContinuation) create((ApiError) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(
            final Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        ApiError apiError = (ApiError) result;
        // A plain ApiError and an ApiPayloadError with a null payload both fall through to return
        // Unit.
        if (apiError instanceof ApiPayloadError) {
            Object payload = ((ApiPayloadError) apiError).payload;
            if (payload != null) {
                // The payload must be a UserModel. Any other type throws ClassCastException here.
                UserModel user = (UserModel) payload;
                ShopViewModel shopViewModel = this.viewModel;
                // Registration runs as its own coroutine in the view model's scope, so this body
                // returns without waiting for it.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(shopViewModel), null, null, (scope, continuation) -> new RegisterCustomerFlow(shopViewModel, user).run(continuation), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
