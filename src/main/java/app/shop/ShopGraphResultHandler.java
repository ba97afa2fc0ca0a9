/*
 * Handles the two outcomes of a customer request that was made with an email and password. On
 * success, action 0 passes the GraphResponse and both credentials to CustomerCreateFlow. Any other
 * action treats the argument as a GraphError and launches ShopFetchContinuation with the same
 * credentials. That continuation then requests an access token, and its results come back through
 * ShopGraphCallback.
 */
package app.shop;

import androidx.lifecycle.ViewModelKt;

import au.com.dortelio.ui.evvelin.main.ShopViewModel;

import com.shopify.buy3.GraphError;
import com.shopify.buy3.GraphResponse;

import coroutines.CoroutineLauncher;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopGraphResultHandler implements Function1
{
    /**
     * Action 0 expects a GraphResponse. Any other value expects a GraphError, and a wrong type
     * throws ClassCastException.
     */
    public final int action;
    public final ShopViewModel viewModel;
    public final String email;
    public final String password;

    public ShopGraphResultHandler(final ShopViewModel viewModel, final String email, final String password, final int action) {
        this.action = action;
        this.viewModel = viewModel;
        this.email = email;
        this.password = password;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.action) {
            case 0: {
                final GraphResponse graphResponse = (GraphResponse)o;
                final ShopViewModel model = this.viewModel;
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (scope, continuation) -> new CustomerCreateFlow(graphResponse, model, this.email, this.password).run(continuation), 3);
                return Unit.INSTANCE;
            }
            default: {
                final GraphError graphError = (GraphError)o;
                final ShopViewModel model = this.viewModel;
                final String email = this.email;
                final String password = this.password;
                // The GraphError is cast but not passed on. Only the view model and the
                // credentials reach the token request.
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, new ShopFetchContinuation(model, email, password, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
