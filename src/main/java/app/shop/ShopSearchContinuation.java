/*
 * A suspend lambda that loads the customer for a stored access token. When run, it calls
 * fetchCustomer on the view model's client. A successful response goes to ShopGraphCallback action
 * 5, which starts LoadCustomerTask, and an error goes to action 6, which starts
 * ShowFailureMessageTask. The body never suspends and ends with Unit once the request has started.
 */
package app.shop;

import au.com.dortelio.ui.evvelin.main.ShopViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultUtils;

public final class ShopSearchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShopViewModel viewModel;
    public final String accessToken;

    public ShopSearchContinuation(
            final ShopViewModel viewModel,
            final String accessToken,
            final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.accessToken = accessToken;
    }

    @Override
    public final Continuation create(
            final Object o,
            final Continuation continuation) {
        // Builds a new instance bound to the given continuation, carrying the same view model and
        // token. The scope argument is ignored.
        return new ShopSearchContinuation(viewModel, accessToken, continuation);
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o2) {
        // create makes a fresh instance and its body runs right away, so each invoke starts its
        // own fetch.
        ShopSearchContinuation continuation = (ShopSearchContinuation) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(
            final Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        ShopViewModel shopViewModel = this.viewModel;
        ShopGraphCallback shopGraphCallback = new ShopGraphCallback(shopViewModel, 5);
        ShopGraphCallback shopGraphCallback2 = new ShopGraphCallback(shopViewModel, 6);
        // The customer data reaches the view model only through the two callbacks. Nothing is
        // returned from this call.
        shopViewModel.getClient().fetchCustomer(accessToken, shopGraphCallback, shopGraphCallback2);
        return Unit.INSTANCE;
    }
}
