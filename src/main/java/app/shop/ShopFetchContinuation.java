/*
 * A suspend lambda that asks the view model's StorefrontRepository to create a customer access
 * token from the stored email and password. ShopGraphResultHandler launches it when its callback
 * gets a GraphError. The token result does not come back as a return value. It reaches the view
 * model only through two ShopGraphCallback instances. A success runs CustomerLoginHandler, and an
 * error runs ShopErrorNotifier. The body never suspends: it starts the request and finishes with
 * Unit.
 */
package app.shop;

import app.storefront.StorefrontRepository;
import au.com.dortelio.ui.evvelin.main.ShopViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import results.ResultUtils;

public final class ShopFetchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShopViewModel viewModel;
    public final String email;
    public final String password;

    public ShopFetchContinuation(
            final ShopViewModel viewModel,
            final String email,
            final String password,
            final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.email = email;
        this.password = password;
    }

    @Override
    public final Continuation create(
            final Object o,
            final Continuation continuation) {
        // Copies the captured view model and credentials into a new instance bound to the given
        // continuation, so each launch runs on its own state. The scope argument is not used.
        return new ShopFetchContinuation(viewModel, email, password, continuation);
    }

    @Override
    public final Object invoke(
            final Object o,
            final Object o2) {
        // Builds the fresh instance through create and runs its body at once. The caller gets Unit
        // back and never gets a suspension marker.
        ShopFetchContinuation continuation = (ShopFetchContinuation) create((CoroutineScope) o, (Continuation) o2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(
            final Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        ShopViewModel shopViewModel = viewModel;
        StorefrontRepository storefrontRepository = shopViewModel.getClient();
        // Action 9 hands a GraphResponse to CustomerLoginHandler. Action 10 falls to the default
        // branch, which hands a GraphError to ShopErrorNotifier.
        ShopGraphCallback shopGraphCallback = new ShopGraphCallback(shopViewModel, 9);
        ShopGraphCallback shopGraphCallback2 = new ShopGraphCallback(shopViewModel, 10);
        // The call only starts the request. This body returns before either callback fires, so
        // whatever follows in the caller cannot rely on a token being present yet.
        storefrontRepository.createCustomerAccessToken(email, password, shopGraphCallback, shopGraphCallback2);
        return Unit.INSTANCE;
    }
}
